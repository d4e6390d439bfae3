/*
 * Gives the game byte streams: readAsset opens a read-only file packed in the APK, while readFile
 * and writeFile open a file by the same relative name under the external storage root. The caller
 * owns each returned stream and must close it, and a missing file shows up as an IOException.
 */
package com.lornedex.puzzlesixcars.framework.framework;

import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Assets come from the APK; files are read and written on external storage.
 */
public class AndroidFileIO implements FileIO {
    AssetManager assets;

    public AndroidFileIO(AssetManager assets) {
        this.assets = assets;
    }

    @Override
    public InputStream readAsset(String fileName) throws IOException {
        return assets.open(fileName);
    }

    @Override
    public InputStream readFile(String fileName) throws IOException {
        return new FileInputStream(new File(Environment.getExternalStorageDirectory(), fileName));
    }

    @Override
    public OutputStream writeFile(String fileName) throws IOException {
        // Opening the stream this way truncates any existing file of that name.
        return new FileOutputStream(new File(Environment.getExternalStorageDirectory(), fileName));
    }
}
