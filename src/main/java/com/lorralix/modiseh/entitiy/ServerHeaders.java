/*
 * Holds a list of HeaderServer entries that starts as an empty ArrayList, so it is non-null until
 * setHeaderServerList replaces it.
 */
package com.lorralix.modiseh.entitiy;

import java.util.ArrayList;
import java.util.List;

public class ServerHeaders
{
    public List<HeaderServer> getHeaderServerList()
    {
        return headerServerList;
    }

    public void setHeaderServerList(List<HeaderServer> headerServerList)
    {
        this.headerServerList = headerServerList;
    }

    public List<HeaderServer> headerServerList = new ArrayList<>();

}
