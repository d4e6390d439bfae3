/*
 * Empty public class in the ads package; it declares no fields, methods or behavior.
 */
package com.lornedex.puzzlesixcars.framework.MyAds;

public class MyAds {

}
