/*
 * Read-only pair of a FileLocationDto and an md5 string, stored as given with no null checks.
 * toString ends each item with two newlines.
 */
package com.melvitro.dto.base;

import com.melvitro.dto.filelocation.FileLocationDto;

public class FLInstanceListItem
{
    private FileLocationDto dto;
    private String md5;
    public FLInstanceListItem(FileLocationDto dto,String md5)
    {
        this.dto = dto;
        this.md5 = md5;
    }

    public FileLocationDto getDto()
    {
        return dto;
    }

    public String getMd5()
    {
        return md5;
    }



    public String toString()
    {
        return dto+" FLInstanceListItem.md5 = "+md5+"\n\n";
    }
}
