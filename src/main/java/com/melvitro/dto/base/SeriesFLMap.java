/*
 * A raw HashMap that also carries one FileLocationDto, fixed at construction, which toString
 * prints before the map's entries.
 */
package com.melvitro.dto.base;

import com.melvitro.dto.filelocation.FileLocationDto;

import java.util.HashMap;

public class SeriesFLMap extends HashMap
{
    private FileLocationDto fl;

    public SeriesFLMap(FileLocationDto fl)
    {
        this.fl = fl;
    }

    public FileLocationDto getFl()
    {
        return fl;
    }

    public  String toString()
    {
        return fl+super.toString();
    }


}
