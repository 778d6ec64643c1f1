/*
 * Groups one InstanceDto with an ordered list of its file locations, each added as a
 * FileLocationDto paired with an md5 string.
 */
package com.melvitro.dto.base;

import com.melvitro.dto.filelocation.FileLocationDto;
import com.melvitro.dto.instance.InstanceDto;

import java.util.ArrayList;

public class FLInstanceList
{
    private ArrayList list;
    private InstanceDto dto;

    public FLInstanceList(InstanceDto dto)
    {
        list = new ArrayList();
        this.dto = dto;
    }

    public InstanceDto getDto()
    {
        return dto;
    }

    public void add(FileLocationDto dto,String md5) throws Exception
    {
        list.add(new FLInstanceListItem(dto,md5));
    }

    public ArrayList getLocationList()
    {
        return list;
    }

    public FLInstanceListItem getLocation(int index)
    {
        // An index at or past the end returns null, but a negative index still throws from
        // ArrayList.get.
        if(index >=list.size())return null;
        return (FLInstanceListItem)list.get(index);
    }

    public String toString()
    {
        return dto+""+list;
    }
}
