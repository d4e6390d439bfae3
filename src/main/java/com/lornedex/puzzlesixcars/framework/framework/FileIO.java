/*
 * Declares streams for reading bundled assets by name and for reading and writing files by name.
 * Any of them may throw IOException.
 */
package com.lornedex.puzzlesixcars.framework.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
    public InputStream readAsset(String fileName) throws IOException;

    public InputStream readFile(String fileName) throws IOException;

    public OutputStream writeFile(String fileName) throws IOException;
}
