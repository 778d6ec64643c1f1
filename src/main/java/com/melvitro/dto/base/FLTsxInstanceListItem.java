/*
 * Holds a FileLocationDto, its tsx string and an ordering index. The index field is
 * package-private so that FLTsxInstanceList's comparator can read it without the getter.
 */
package com.melvitro.dto.base;

import com.melvitro.dto.filelocation.FileLocationDto;

public class FLTsxInstanceListItem
{
    private FileLocationDto dto;
    private String tsx;
    int index;


    public FLTsxInstanceListItem(FileLocationDto dto,String tsx,int index)
    {
        this.dto = dto;
        this.tsx = tsx;
        this.index = index;
    } 

    public FileLocationDto getDto()
    {
        return dto;
    }

    public String getTsx()
    {
        return tsx;
    }


    public String toString()
    {
        // Calls dto.getFlName(), so an item built with a null dto throws NullPointerException
        // here.
        return " FLTsxInstanceListItem.tsx = tsx >" + tsx +
                "  FLName >" + dto.getFlName() + " index >" + index+"\n\n";
    }

    public int getIndex()
    {
        return index;
    }
}
