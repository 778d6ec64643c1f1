/*
 * Collects file location items that each carry a tsx string and an integer index. The class is its
 * own Comparator, so sort orders the items by ascending index.
 */
package com.melvitro.dto.base;

import com.melvitro.dto.filelocation.FileLocationDto;
import com.melvitro.dto.instance.InstanceDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FLTsxInstanceList implements Comparator
{
    private ArrayList list = new ArrayList();


    public FLTsxInstanceList(InstanceDto dto)
    {

    }

    public FLTsxInstanceList()
    {
    }

    public void add(FLTsxInstanceListItem item) throws Exception
    {
        list.add(item);
    }

    public FLTsxInstanceListItem add(FileLocationDto dto,String tsx,int index) throws Exception
    {
        FLTsxInstanceListItem item = new FLTsxInstanceListItem(dto,tsx,index);
        list.add(item);
        return item;
    }

    public ArrayList getLocationList()
    {
        return list;
    }

    public FLTsxInstanceListItem getLocation(int index)
    {
        // An index at or past the end returns null instead of throwing.
        if(index >=list.size())return null;
        return (FLTsxInstanceListItem)list.get(index);
    }





    public String toString()
    {
        return ""+list;
    }

    public void sort()
    {
        // Collections.sort is stable, so items with equal index keep the order in which they were
        // added.
        Collections.sort(list,this);
    }

    public int size()
    {
        return list.size();
    }
    /**
     * Compares the package-private index fields directly; for example, indexes 3 and 5 give -1.
     * The casts throw ClassCastException if the list holds anything other than
     * FLTsxInstanceListItem.
     */
    public int compare(Object v1, Object v2)
    {
        int d1 = ((FLTsxInstanceListItem)v1).index;
        int d2 = ((FLTsxInstanceListItem)v2).index;
        if (d1 < d2)
            return -1;
        else if (d1 == d2)
            return 0;
        else
            return 1;
    }
}
