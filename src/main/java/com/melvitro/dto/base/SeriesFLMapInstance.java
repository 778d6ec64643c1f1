/*
 * Pairs an InstanceDto with an md5 string. The constructor throws a checked Exception when md5 is
 * null but accepts a null dto, so getMd5 never returns null.
 */
package com.melvitro.dto.base;

import com.melvitro.dto.instance.InstanceDto;

public class SeriesFLMapInstance
{
    private InstanceDto dto;
    private String md5;
    public SeriesFLMapInstance(InstanceDto dto,String md5) throws Exception
    {
        this.dto = dto;
        if(md5 == null) throw new Exception("SeriesFLMapInstance md5 == null");
        this.md5 = md5;
    }

    public InstanceDto getDto()
    {
        return dto;
    }

    public String getMd5()
    {
        return md5;
    }



    public String toString()
    {
        return dto+" SeriesFLMapInstance.md5 = "+md5+"\n\n";
    }
}
