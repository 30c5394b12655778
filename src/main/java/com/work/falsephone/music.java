/*
 * Holds a track's name, author and path as three public string fields.
 */
package com.work.falsephone;

public class music {
    public String name;
    public String author;
    public String path;
}
