package com.melvitro.dto.study;

import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;

import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.util.HashMap;

import javax.xml.bind.annotation.XmlType;

/**
 * Holds the Mandant for a Study
 *
 */
@XmlType(namespace="http://server.wsdl.spirit.com/", name="studyMandantDto")
public class StudyMandantDto extends DtoBase implements Externalizable {
    
    /**
    * TAG index for the field Pk
    */
    public  static final int Pk  = 0;
    
    /**
    * TAG index for the field studyPk<br>
    * Foreign Key to Study: StudyDto.Pk<br>
    */
    public  static final int StudyPk  = 1;
    
    /**
    * TAG index for the field mandant
    */
    public  static final int Mandant  = 2;
    
    
    public StudyMandantDto() {
        // Slot order in values and modified follows the TAG constants Pk=0, StudyPk=1, Mandant=2,
        // so index 1 of either array is studyPk.
        values   = new Object[3];
        modified = new byte[3];
	    dtoDictIndex = 43;
	    dtoGroupIndex = 1;
    }
    
    /**
     * Takes the caller's arrays as they are, so both must hold at least three slots; childsParents
     * is ignored.
     */
    public StudyMandantDto(Object[] values, byte[] modified, Object[] childsParents) {
        this.values    = values;
        this.modified  = modified;
        
	    dtoDictIndex   = 43;
	    dtoGroupIndex  = 1;
    }

    public String getPk() {
        return (String)values[0];
    }
    public void setPk(String Pk) {
        modified[0] = 1;
        values[0] = Pk;
    }
    public String getStudyPk() {
        return (String)values[1];
    }
    public void setStudyPk(String StudyPk) {
        modified[1] = 1;
        values[1] = StudyPk;
    }
    public String getMandant() {
        return (String)values[2];
    }
    public void setMandant(String Mandant) {
        modified[2] = 1;
        values[2] = Mandant;
    }

    public Object[] getValues(){
        return values;
    }    
    
    /**
     * Flags every field as modified first, so a later update writes all three columns even if only
     * one value changed.
     */
    public void setValues(Object[] values){
        setAllModifiedFields(true);
        this.values = values;
    }    
    
    /**
    * Method to set a field depend on the tag index value.<br>
    */ 
    public void setDtoValue(int index, Object value) throws Exception {
        if (index == 0) {
                setPk((java.lang.String)value);
        } else if (index == 1) {
                setStudyPk((java.lang.String)value);
        } else if (index == 2) {
                setMandant((java.lang.String)value);
        } else {
               throw new Exception("Unknown StudyMandantDto Tag:" + index);
        }                  
    }
    
    /**
     * No child DTOs exist for this type, so every index is rejected.
     */
    public Object getDto(int dtoFactoryIndex) throws Exception {
        switch (dtoFactoryIndex) {
            default:    throw new Exception("getDto .. Unknown dtoDictIndex" + dtoFactoryIndex);
        }
    }

    public void addOrSetDto(DtoBase dto) throws Exception {
        switch (dto.getDtoDictIndex()) {
            default:    throw new Exception("addDto .. Unknown dtoDictIndex" + dto.getDtoDictIndex());
        }
    }
   
    public void setDto(int index, Object dto) throws Exception {
        switch (index) {
            default:    throw new Exception("addDto .. Unknown dtoDictIndex" + index);
        }
    }
    
    
    /**
    * Creates a FilterElement which can be used to execute a database query<br> 
    * @param f the Filter Object created on your client<br>
    * @param isORRelation if true the filter group is created as OR group<br>  
    * @param parentfel the parent FilterElement for the relation<br>
    */    
    public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation) {
        FilterElement fel = null;
        
        // create filter
        if (parentfel != null) {
            fel = f.createFetchResultAndRelationJoin(parentfel,new StudyMandantDtoHandle());
        } else {
            fel = f.createFetchResultAndRelation(new StudyMandantDtoHandle());
        }    
        
        // create filter 
        FilterGroup fgrp = null;
        // Every non-null field becomes an equality condition; e.g. studyPk set and mandant set
        // gives studyPk = x AND mandant = y, or with isORRelation studyPk = x OR mandant = y.
        for (int i=0;i<values.length;i++) {
            if (values[i] != null) {
                FilterValue fv = new FilterValue(i,"=",values[i]);
                // The first condition picks OR or AND for the group; each later one opens an OR
                // group with isORRelation, else it is added with setANDValue.
                if (fgrp == null) {
                    if (isORRelation) {
                        fgrp = fel.createORFilterGroup(fv);
                    } else {
                        fgrp = fel.createANDFilterGroup(fv);
                    }
                } else if (isORRelation) {
                    fel.createORFilterGroup(fv);
                } else {
                    fgrp.setANDValue(fv);
                }
            }
        }
        // With all fields null no group is created and the element fetches every row of this DTO.
        return fel;
    }

    public String toString(){
        return toStringDto(false,false);
    }   
    
    /**
     * Errors while dumping are printed, and the text written up to that point is still returned.
     */
    public String toStringDto(boolean parentDTO, boolean childDto){
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            try {
                dumpDto(out,parentDTO,childDto);
            } finally {
                out.close();
            }
        } catch (Exception e) {
        	e.printStackTrace(); 
        }
        return out.toString();
    }   
    
    public void dumpDto(OutputStream out, boolean parentDTO, boolean childDto) {
        try {
            dumpDto(out, parentDTO, childDto, new HashMap());
        } catch (Exception e) {
        	e.printStackTrace();
        }   
    }   

    public void dumpDto(OutputStream out, boolean parentDTO, boolean childDto, HashMap map) throws Exception {
        out.write("*********************** d u m p D t o StudyMandantDto ****** S T A R T ******\n".getBytes());
        out.write(("********  Pk = '" + values[0] + "'\n").getBytes());
        out.write(("********  studyPk = '" + values[1] + "'\n").getBytes());
        out.write(("********  mandant = '" + values[2] + "'\n").getBytes());
        
        // Records this DTO in the visited map; with no child or parent DTOs nothing else reads it
        // here.
        map.put("StudyMandantDto",null);
        if ((parentDTO || childDto) && !childDto) {
            parentDTO = false;
		}
    }   

    
    public void writeExternal(ObjectOutput out) throws IOException {
        super.writeExternal(out); 
        out.flush();            	
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        super.readExternal(in);
    }

}
