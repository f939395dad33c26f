/*
 * Plain bean with getters and setters over three public strings. Nothing is checked, so a header
 * stored without a value reads back as null, and the fields can also be written directly.
 */
package com.lorralix.modiseh.entitiy;

/**
 * One stored request header: the cookie the server set, kept under its name (key and type) with
 * its value, and sent back on every request.
 */
public class HeaderServer
{
    public String getKey()
    {
        return key;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String key;

    public String value;

    public String type;

}
