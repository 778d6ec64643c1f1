/*
 * Holds one coded entry as seven String fields in the inherited values array, with a parallel
 * modified array whose slot each typed setter sets to 1. The int constants name those slots, and
 * setDtoValue, the filter builder and the dump all address fields by the same indexes.
 * createFilterElement turns each non-null field into an equality filter for RpCodeDtoHandle, and
 * the dump methods write every slot as a text line. Child DTO access is rejected for every index,
 * and Externalizable support is left to the superclass.
 */
package com.melvitro.dto.rp;

import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;

import javax.xml.bind.annotation.XmlType;

@XmlType(name="rpCodeDto", namespace="http://server.wsdl.spirit.com/")
public class RpCodeDto extends DtoBase implements java.io.Externalizable
{
         /**
          * Slot indexes into values and modified. They must stay in step with the field positions
          * declared in RpCodeDtoHandle, where Pk is 0 and relationType is 6.
          */
         public final static int Pk = 0;
         public final static int RpPk = 1;
         public final static int CodeValue = 2;
         public final static int CodingSchemeDesignator = 3;
         public final static int CodingSchemeVersion = 4;
         public final static int CodeMeaning = 5;
         public final static int RelationType = 6;

        /**
         * Both arrays are sized 7, one per slot constant. 35 is the same dictionary index the
         * handle looks for in the pending dtoHandles set.
         */
        public RpCodeDto()
        {
            values = new Object[7];
            modified = new byte[7];
            dtoDictIndex = 35;
            dtoGroupIndex = 1;
        }

        /**
         * Adopts the given arrays by reference, so setter calls write into the caller's arrays.
         * They need at least 7 elements, or the accessors throw ArrayIndexOutOfBoundsException.
         * childsParents is not used.
         */
        public RpCodeDto(Object[] val, byte[]mod, Object[] childsParents)
        {
            values = val; 
            modified = mod;
            dtoDictIndex = 35;
            dtoGroupIndex = 1;    
        }


    public String getPk()
    {
        return (String)values[0];
    }
    /**
     * Each setter flags its slot in modified before storing the value. The handle passes these
     * flags to createUpdateSql through getAllModifiedFields.
     */
    public void setPk( String val)
    {
         modified[0] = 1;
         values[0] = val;
    }
    public String getRpPk()
    {
        return (String)values[1];
    }
    public void setRpPk( String val)
    {
         modified[1] = 1;
         values[1] = val;
    }
    public String getCodeValue()
    {
        return (String)values[2];
    }
    public void setCodeValue( String val)
    {
         modified[2] = 1;
         values[2] = val;
    }
    public String getCodingSchemeDesignator()
    {
        return (String)values[3];
    }
    public void setCodingSchemeDesignator( String val)
    {
         modified[3] = 1;
         values[3] = val;
    }
    public String getCodingSchemeVersion()
    {
        return (String)values[4];
    }
    public void setCodingSchemeVersion( String val)
    {
         modified[4] = 1;
         values[4] = val;
    }
    public String getCodeMeaning()
    {
        return (String)values[5];
    }
    public void setCodeMeaning( String val)
    {
         modified[5] = 1;
         values[5] = val;
    }
    public String getRelationType()
    {
        return (String)values[6];
    }
    public void setRelationType( String val)
    {
         modified[6] = 1;
         values[6] = val;
    }

        public Object[] getValues()
        {
            return values;
        }

        /**
         * Marks every field modified before swapping in the new array, so the whole row counts as
         * changed. The array is taken by reference.
         */
        public void setValues(Object newValues[])
        {
            setAllModifiedFields(true);
            values = newValues;
        }

        /**
         * Routes a slot index to its typed setter, so the modified flag is set as well. A
         * non-String obj throws ClassCastException, and an index outside 0..6, such as 7, throws
         * an Exception naming the index.
         */
        public void setDtoValue(int dtoValIdx, Object obj) throws Exception
        {
         if(dtoValIdx == 0)
          setPk((java.lang.String)obj);
         else if(dtoValIdx == 1)
          setRpPk((java.lang.String)obj);
         else if(dtoValIdx == 2)
          setCodeValue((java.lang.String)obj);
         else if(dtoValIdx == 3)
          setCodingSchemeDesignator((java.lang.String)obj);
         else if(dtoValIdx == 4)
          setCodingSchemeVersion((java.lang.String)obj);
         else if(dtoValIdx == 5)
          setCodeMeaning((java.lang.String)obj);
         else if(dtoValIdx == 6)
          setRelationType((java.lang.String)obj);
         else
            throw new Exception("Unknown RpCodeDto Tag:" + dtoValIdx);
        }

        /**
         * No index is accepted here: this method, addOrSetDto and setDto always throw, with the
         * index in the message.
         */
        public Object getDto(int dtoIndx) throws Exception
        {
            throw new Exception("getDto .. Unknown dtoDictIndex" + dtoIndx);
        }

        public void addOrSetDto(DtoBase dto) throws Exception
        {
             int dtoIndx = dto.getDtoDictIndex();
             throw new Exception("addDto .. Unknown dtoDictIndex" + dtoIndx);
        }

        public void setDto(int dtoIndx,Object list) throws Exception
        {
             throw new Exception("addDto .. Unknown dtoDictIndex" + dtoIndx);
        }

        /**
         * Builds a filter element for RpCodeDtoHandle, joined to parentfel when one is given, and
         * adds one equality test per non-null slot, keyed by its index. For example, with Pk 'a'
         * and CodeValue 'b' set and isORRelation false, an AND group is created on slot 0 = 'a'
         * and slot 2 = 'b' is added to it. With every value null, no group is created.
         */
        public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation)
        {
            FilterElement fel = null;
            FilterGroup fgrp = null;
            if(parentfel != null)
                fel = f.createFetchResultAndRelationJoin(parentfel,new RpCodeDtoHandle());
            else
                fel = f.createFetchResultAndRelation(new RpCodeDtoHandle());

            for(int i=0;i<values.length;++i)
            {
                   if(values[i] != null)
                   {
                       FilterValue fv = new FilterValue(i, "=", values[i]);
                       // The first value chooses OR or AND for the group; every later value opens
                       // an OR group with isORRelation, else it is added with setANDValue.
                       if(fgrp == null)
                       {
                           if(isORRelation)
                              fgrp = fel.createORFilterGroup(fv);
                           else
                              fgrp = fel.createANDFilterGroup(fv);
                        
                       }
                       else if(isORRelation)
                       {
                         fel.createORFilterGroup(fv);
                       }
                       else
                       {
                         fgrp.setANDValue(fv);
                       }
                   }

            }
            return fel;
        }


    public String toString()
    {
            return toStringDto(false, false);
    }

    /**
     * Dumps into an in-memory stream and returns it as text. An exception from the dump is only
     * printed, so the result may be partial. Bytes are encoded and decoded with the platform
     * default charset.
     */
    public String toStringDto(boolean dumpChilds,boolean dumpAll)
    {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try
            {
                dumpDto(out, dumpChilds, dumpAll);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                try
                {
                    out.close();
                }
                catch (java.io.IOException e)
                {
                    e.printStackTrace();
                }
            }
            return out.toString();
    }

    public void dumpDto(java.io.OutputStream out, boolean dumpChilds, boolean dumpAll)
    {
      try
       {
            dumpDto(out, dumpChilds, dumpAll, new java.util.HashMap());
      }
      catch (Exception e)
      {
            e.printStackTrace();
      }
    }


    /**
     * Writes a start banner, then one line per slot in index order, with a null value shown as
     * 'null'. The map receives the key RpCodeDto with a null value, and no end banner is written.
     */
    public void dumpDto(java.io.OutputStream out, boolean dumpChilds, boolean dumpAll,java.util.HashMap map) throws Exception
    {

        out.write("*********************** d u m p D t o RpCodeDto ****** S T A R T ******\n".getBytes());
                 out.write(("********  Pk = '"+ values[RpCodeDto.Pk] + "'\n").getBytes());
                 out.write(("********  RpPk = '"+ values[RpCodeDto.RpPk] + "'\n").getBytes());
                 out.write(("********  CodeValue = '"+ values[RpCodeDto.CodeValue] + "'\n").getBytes());
                 out.write(("********  CodingSchemeDesignator = '"+ values[RpCodeDto.CodingSchemeDesignator] + "'\n").getBytes());
                 out.write(("********  CodingSchemeVersion = '"+ values[RpCodeDto.CodingSchemeVersion] + "'\n").getBytes());
                 out.write(("********  CodeMeaning = '"+ values[RpCodeDto.CodeMeaning] + "'\n").getBytes());
                 out.write(("********  relationType = '"+ values[RpCodeDto.RelationType] + "'\n").getBytes());

	      map.put("RpCodeDto", null);
          if ((dumpChilds ||dumpAll))
          {
            if(!dumpAll)
              dumpChilds=false;
              
          }
    }

    // implement java.io.Externalizable
    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException
    {
        // Serialization is left to the superclass; the flush pushes its output to the stream.
        super.writeExternal(out);
        out.flush();
    }

    public void readExternal(java.io.ObjectInput in) throws java.io.IOException,
            ClassNotFoundException
    {
        super.readExternal(in);
    }

}
