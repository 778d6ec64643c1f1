/*
 * Holds one patient record as a twenty-slot array of field values with a parallel byte array of
 * modified flags, plus a three-slot child array holding one demographics object and two lists, of
 * service episodes and studies. Each typed setter stores its value and marks the matching flag,
 * and setDtoValue routes a numeric tag to those setters. Child setters and adders point each child
 * back at this patient, so the back-link stays in step with the slot that holds it. The same field
 * array drives a query filter built from its non-null entries and a text dump that can recurse
 * into children. Externalizable serialization writes the three child slots after the base class's
 * state and reads them back in the same order.
 */
package com.melvitro.dto.patient;

import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;
import com.melvitro.dto.sep.SepDto;
import com.melvitro.dto.study.StudyDto;

import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.bind.annotation.XmlType;

/**
 * The JAXB type name and namespace set the XML type name bound to this class, so changing either
 * changes the XML it maps to.
 */
@XmlType(namespace = "http://server.wsdl.vendor.example/", name =
    "patientDto")
public class PatientDto extends DtoBase implements Externalizable {

    //~ Static fields/initializers -----------------------------------------------------------------

    public static final int Pk = 0;
    /**
     * These constants, starting with Pk at 0, are the slots in values and modified for each field;
     * getters, setters, setDtoValue, the dump and the filter keys all use these positions, so
     * reordering them shifts every one.
     */
    public static final int FamilyName = 1;
    public static final int GivenName = 2;
    public static final int MiddleName = 3;
    public static final int NamePrefix = 4;
    public static final int NameSuffix = 5;
    public static final int PatID = 6;
    public static final int Sex = 7;
    public static final int Birthdate = 8;
    public static final int PatOtherIDs1 = 9;
    public static final int PatOtherIDs2 = 10;
    public static final int OtherNames = 11;
    public static final int ConfidentialityConstrain = 12;
    public static final int NumberOfRelatedStudies = 13;
    public static final int NumberOfPatientRelatedSeries = 14;
    public static final int NumberOfPatientRelatedInstances = 15;
    public static final int RelatedPatientPK = 16;
    public static final int Charset = 17;
    public static final int StoreDateTime = 18;
    public static final int StoreMandant = 19;

    // --------------------------------------------------------------------------------------------
    // ChildTagDefinitions

    public static final int Child_PatientDmgDto = 0;
    /**
     * Child slot indices start with Child_PatientDmgDto at 0; slot 0 holds a single object and
     * slots 1 and 2 hold lists, matching the arrays the constructors build.
     */
    public static final int Child_serviceEpisode = 1;
    public static final int Child_Studies = 2;

    //~ Constructors -------------------------------------------------------------------------------

    public PatientDto() {
        // Twenty slots, one for each field constant from Pk 0 to StoreMandant 19; every value
        // starts null and every flag starts 0.
        values = new Object[20];
        modified = new byte[20];
        // Slot 0 starts null because the demographics child is single; the list slots start empty
        // so addServiceEpisode and addStudie can append without a null check.
        childsParents = new Object[] { null, new ArrayList(), new ArrayList() };
        // Dictionary indices of the child types in slot order: getDto, setDto and addOrSetDto
        // branch on 1, 27 and 4 to reach slots 0, 1 and 2.
        childsParentsDictMap = new short[] { 1, 27, 4 };
        // childEndIndex 3 equals the number of child slots.
        childEndIndex = 3;
        dtoDictIndex = 0;
        dtoGroupIndex = 1;
    }

    public PatientDto(Object[] values, byte[] modified, Object[] childsParents) {
        // The arrays are used as given, not copied, so the caller shares them, and no flag is set
        // here; they need at least 20 entries or getters past the end throw
        // ArrayIndexOutOfBoundsException.
        this.values = values;
        this.modified = modified;

        // A null childsParents falls back to the same fresh three slots as the no-arg constructor,
        // so the add methods still find lists.
        if (childsParents != null) {
            this.childsParents = childsParents;
        } else {
            this.childsParents = new Object[] { null, new ArrayList(), new ArrayList() };
        }

        // These maps are rebuilt rather than taken from the caller, so a passed childsParents must
        // follow the same slot order: single child, episode list, study list.
        childsParentsDictMap = new short[] { 1, 27, 4 };
        childEndIndex = 3;
        dtoDictIndex = 0;
        dtoGroupIndex = 1;
    }

    //~ Methods ------------------------------------------------------------------------------------

    public java.lang.String getPk() {
        return (String) values[0];
    }

    public void setPk(String pk) {
        // The flag is set before the value, and it becomes 1 even when the new value equals the
        // old one or is null.
        modified[0] = 1;
        values[0] = pk;
    }

    public java.lang.String getFamilyName() {
        return (String) values[1];
    }

    public void setFamilyName(String familyName) {
        modified[1] = 1;
        values[1] = familyName;
    }

    public java.lang.String getGivenName() {
        return (String) values[2];
    }

    public void setGivenName(String givenName) {
        modified[2] = 1;
        values[2] = givenName;
    }

    public java.lang.String getMiddleName() {
        return (String) values[3];
    }

    public void setMiddleName(String middleName) {
        modified[3] = 1;
        values[3] = middleName;
    }

    public java.lang.String getNamePrefix() {
        return (String) values[4];
    }

    public void setNamePrefix(String namePrefix) {
        modified[4] = 1;
        values[4] = namePrefix;
    }

    public java.lang.String getNameSuffix() {
        return (String) values[5];
    }

    public void setNameSuffix(String nameSuffix) {
        modified[5] = 1;
        values[5] = nameSuffix;
    }

    public java.lang.String getPatID() {
        return (String) values[6];
    }

    public void setPatID(String patID) {
        modified[6] = 1;
        values[6] = patID;
    }

    public java.lang.String getSex() {
        return (String) values[7];
    }

    public void setSex(String sex) {
        modified[7] = 1;
        values[7] = sex;
    }

    public java.util.Date getBirthdate() {
        // The stored Date object itself is returned, so a caller that mutates it changes this
        // record without touching the flag.
        return (Date) values[8];
    }

    public void setBirthdate(Date birthdate) {
        modified[8] = 1;
        values[8] = birthdate;
    }

    public java.lang.String getPatOtherIDs1() {
        return (String) values[9];
    }

    public void setPatOtherIDs1(String patOtherIDs1) {
        modified[9] = 1;
        values[9] = patOtherIDs1;
    }

    public java.lang.String getPatOtherIDs2() {
        return (String) values[10];
    }

    public void setPatOtherIDs2(String patOtherIDs2) {
        modified[10] = 1;
        values[10] = patOtherIDs2;
    }

    public java.lang.String getOtherNames() {
        return (String) values[11];
    }

    public void setOtherNames(String otherNames) {
        modified[11] = 1;
        values[11] = otherNames;
    }

    public java.lang.String getConfidentialityConstrain() {
        return (String) values[12];
    }

    public void setConfidentialityConstrain(String confidentialityConstrain) {
        modified[12] = 1;
        values[12] = confidentialityConstrain;
    }

    public int getNumberOfRelatedStudiesIntValue() {
        // Unboxing throws NullPointerException when the field was never set, whereas
        // getNumberOfRelatedStudies returns null in that case.
        return ((Integer) values[13]).intValue();
    }

    public java.lang.Integer getNumberOfRelatedStudies() {
        return ((Integer) values[13]);
    }

    public void setNumberOfRelatedStudies(int i) {
        modified[13] = 1;
        // The int overload boxes its argument, so both overloads leave an Integer in the slot and
        // set the same flag.
        values[13] = new Integer(i);
    }

    public void setNumberOfRelatedStudies(Integer numberOfRelatedStudies) {
        modified[13] = 1;
        values[13] = numberOfRelatedStudies;
    }

    public int getNumberOfPatientRelatedSeriesIntValue() {
        // Same null rule as the studies count: an unset slot throws here instead of returning
        // null.
        return ((Integer) values[14]).intValue();
    }

    public java.lang.Integer getNumberOfPatientRelatedSeries() {
        return ((Integer) values[14]);
    }

    public void setNumberOfPatientRelatedSeries(int i) {
        modified[14] = 1;
        values[14] = new Integer(i);
    }

    public void setNumberOfPatientRelatedSeries(Integer numberOfPatientRelatedSeries) {
        modified[14] = 1;
        values[14] = numberOfPatientRelatedSeries;
    }

    public int getNumberOfPatientRelatedInstancesIntValue() {
        // Same null rule as the other counts: an unset slot throws here instead of returning null.
        return ((Integer) values[15]).intValue();
    }

    public java.lang.Integer getNumberOfPatientRelatedInstances() {
        return ((Integer) values[15]);
    }

    public void setNumberOfPatientRelatedInstances(int i) {
        modified[15] = 1;
        values[15] = new Integer(i);
    }

    public void setNumberOfPatientRelatedInstances(Integer numberOfPatientRelatedInstances) {
        modified[15] = 1;
        values[15] = numberOfPatientRelatedInstances;
    }

    public java.lang.String getRelatedPatientPK() {
        return (String) values[16];
    }

    public void setRelatedPatientPK(String relatedPatientPK) {
        modified[16] = 1;
        values[16] = relatedPatientPK;
    }

    public java.lang.String getCharset() {
        return (String) values[17];
    }

    public void setCharset(String charset) {
        modified[17] = 1;
        values[17] = charset;
    }

    public java.util.Date getStoreDateTime() {
        return (Date) values[18];
    }

    public void setStoreDateTime(Date storeDateTime) {
        modified[18] = 1;
        values[18] = storeDateTime;
    }

    public java.lang.String getStoreMandant() {
        return (String) values[19];
    }

    public void setStoreMandant(String storeMandant) {
        modified[19] = 1;
        values[19] = storeMandant;
    }

    @Override
    public Object[] getValues() {
        // Returns the live array, not a copy, so writes through it change fields without setting
        // any modified flag.
        return values;
    }

    public void setValues(Object[] values) {
        // Unlike the per-field setters, this swaps in the whole array at once, calling
        // setAllModifiedFields(true) before the swap; the new array is used as given and needs the
        // same twenty-slot layout.
        this.setAllModifiedFields(true);
        this.values = values;
    }

    public void setDtoValue(int tag, Object value) throws Exception {
        // Tags are the field constants; each branch casts to the field's type, so a value of the
        // wrong class throws ClassCastException, while null passes the cast and clears the field
        // with its flag set.
        if (tag == 0) { // 0
            this.setPk((String) value);
        } else if (tag == 1) { // 1
            this.setFamilyName((String) value);
        } else if (tag == 2) { // 2
            this.setGivenName((String) value);
        } else if (tag == 3) { // 3
            this.setMiddleName((String) value);
        } else if (tag == 4) { // 4
            this.setNamePrefix((String) value);
        } else if (tag == 5) { // 5
            this.setNameSuffix((String) value);
        } else if (tag == 6) { // 6
            this.setPatID((String) value);
        } else if (tag == 7) { // 7
            this.setSex((String) value);
        } else if (tag == 8) { // 8
            this.setBirthdate((Date) value);
        } else if (tag == 9) { // 9
            this.setPatOtherIDs1((String) value);
        } else if (tag == 10) { // 10
            this.setPatOtherIDs2((String) value);
        } else if (tag == 11) { // 11
            this.setOtherNames((String) value);
        } else if (tag == 12) { // 12
            this.setConfidentialityConstrain((String) value);
        } else if (tag == 13) { // 13
            // Counts accept any object whose string form parses as an int, e.g. the String "12" or
            // a Long 12 both become Integer 12; null turns into "null" and throws
            // NumberFormatException.
            if (value instanceof Integer) {
                this.setNumberOfRelatedStudies((Integer) value);
            } else {
                this.setNumberOfRelatedStudies(new java.lang.Integer(value + ""));
            }
        } else if (tag == 14) { // 14
            if (value instanceof Integer) {
                this.setNumberOfPatientRelatedSeries((Integer) value);
            } else {
                this.setNumberOfPatientRelatedSeries(new java.lang.Integer(value + ""));
            }
        } else if (tag == 15) { // 15
            if (value instanceof Integer) {
                this.setNumberOfPatientRelatedInstances((Integer) value);
            } else {
                this.setNumberOfPatientRelatedInstances(new java.lang.Integer(value + ""));
            }
        } else if (tag == 16) { // 16
            this.setRelatedPatientPK((String) value);
        } else if (tag == 17) { // 17
            this.setCharset((String) value);
        } else if (tag == 18) { // 18
            this.setStoreDateTime((Date) value);
        } else if (tag == 19) { // 19

            this.setStoreMandant((String) value);
        } else {
            // Only tags outside 0 to 19 reach here, and no field has been changed.
            throw new Exception("Unknown PatientDto Tag:" + tag);
        }
    }

    public PatientDmgDto getPatientDmgDto() {
        // Slot 0 holds the single demographics object, null until one is set.
        return (PatientDmgDto) childsParents[Child_PatientDmgDto];
    }

    public void setPatientDmgDto(PatientDmgDto patientDmgDto) {
        // The slot is stored first; the back-link is set only for a non-null child.
        childsParents[Child_PatientDmgDto] = patientDmgDto;

        if (patientDmgDto != null) {
            patientDmgDto.setPatient(this);
        }
    }

    /**
     * This field holds the DTO Object for Patient Hierarchy
     *
     * @return collection object or empty list
     */
    public ArrayList<SepDto> getServiceEpisode() {
        // Returns the stored list itself, so elements added through it do not get setPatient
        // called; it is null only after a null list was set.
        return (ArrayList) childsParents[Child_serviceEpisode];
    }

    /**
     * This field holds the DTO Object for Patient Hierarchy
     *
     * @param serviceEpisode collection object
     */
    public void setServiceEpisode(ArrayList<SepDto> serviceEpisode) {
        // The list is kept as given; the loop condition tolerates null, which leaves the slot
        // null, so addServiceEpisode needs a non-null list set again first.
        childsParents[Child_serviceEpisode] = serviceEpisode;

        for (int i = 0; (serviceEpisode != null) && (i < serviceEpisode.size()); i++) {
            serviceEpisode.get(i).setPatient(this);
        }
    }

    /**
     * Add the DTO Object to the collection and set its owner.
     *
     * @param serviceEpisode presentation object
     */
    public void addServiceEpisode(SepDto serviceEpisode) {
        ((ArrayList) childsParents[Child_serviceEpisode]).add(serviceEpisode);
        // The child is linked back after it is appended; a null argument is appended, then throws
        // NullPointerException here.
        serviceEpisode.setPatient(this);
    }

    /**
     * This remove the DTO Object to collection.
     *
     * @param serviceEpisode presentation object
     */
    public void removeServiceEpisode(SepDto serviceEpisode) {
        ((ArrayList) childsParents[Child_serviceEpisode]).remove(serviceEpisode);
    }

    /**
     * This remove the DTO Object to collection.
     *
     * @param index of presentation object
     */
    public void removeServiceEpisode(int index) {
        ((ArrayList) childsParents[Child_serviceEpisode]).remove(index);
    }

    /**
     * This field holds the DTO Object for Patient Hierarchy
     *
     * @return collection object or empty list
     */
    public ArrayList<StudyDto> getStudies() {
        // Returns the live list, so direct adds skip the back-link that addStudie sets.
        return (ArrayList) childsParents[Child_Studies];
    }

    /**
     * This field holds the DTO Object for Patient Hierarchy
     *
     * @param studies collection object
     */
    public void setStudies(ArrayList<StudyDto> studies) {
        // Same rules as setServiceEpisode: kept as given, every element linked back, and null
        // leaves the slot empty of any list.
        childsParents[Child_Studies] = studies;

        for (int i = 0; (studies != null) && (i < studies.size()); i++) {
            studies.get(i).setPatient(this);
        }
    }

    /**
     * Add the DTO Object to the collection and set its owner.
     *
     * @param studie presentation object
     */
    public void addStudie(StudyDto studie) {
        ((ArrayList) childsParents[Child_Studies]).add(studie);
        // Linked back after appending; a null argument is appended, then throws
        // NullPointerException here.
        studie.setPatient(this);
    }

    /**
     * This remove the DTO Object to collection.
     *
     * @param studie presentation object
     */
    public void removeStudie(StudyDto studie) {
        ((ArrayList) childsParents[Child_Studies]).remove(studie);
    }

    /**
     * This remove the DTO Object to collection.
     *
     * @param index of presentation object
     */
    public void removeStudie(int index) {
        ((ArrayList) childsParents[Child_Studies]).remove(index);
    }

    public Object getDto(int dtoDictIndex) throws Exception {
        // The argument is a child type's dictionary index, not a slot number: 1, 27 and 4 map to
        // slots 0, 1 and 2, and for the list slots the list itself is returned.
        if (dtoDictIndex == 1) { // 0 PatientDmgDto

            return childsParents[Child_PatientDmgDto];
        } else if (dtoDictIndex == 27) { // 1 SepDto

            return childsParents[Child_serviceEpisode];
        } else if (dtoDictIndex == 4) { // 2 StudyDto

            return childsParents[Child_Studies];
        } else {
            throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);
        }
    }

    public void addOrSetDto(DtoBase obj) throws Exception {
        // The child reports its own dictionary index, so the branch follows the object's type
        // rather than a caller argument; index 1 replaces the single child, while 27 and 4 append
        // to a list.
        short dtoDictIndex = obj.getDtoDictIndex();

        if (dtoDictIndex == 1) {
            childsParents[Child_PatientDmgDto] = obj; // 0 PatientDmgDto
            ((PatientDmgDto) obj).setPatient(this);
        } else if (dtoDictIndex == 27) {
            ((ArrayList) childsParents[Child_serviceEpisode]).add(obj); // 1
                                                                        // SepDto
            ((SepDto) obj).setPatient(this);
        } else if (dtoDictIndex == 4) {
            ((ArrayList) childsParents[Child_Studies]).add(obj); // 2 StudyDto
            ((StudyDto) obj).setPatient(this);
        } else {
            // Reached for any other index, with no slot changed.
            throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
        }
    }

    public void setDto(int dtoDictIndex, Object obj) throws Exception {
        // Unlike addOrSetDto, this replaces whole slots: for 27 and 4 obj must be a list, and a
        // null obj is stored and returns before any back-link is set.
        if (dtoDictIndex == 1) {
            childsParents[Child_PatientDmgDto] = obj; // 0 PatientDmgDto
            if (obj == null) {
                return;
            }

            ((PatientDmgDto) obj).setPatient(this);
        } else if (dtoDictIndex == 27) {
            childsParents[Child_serviceEpisode] = obj; // 1 SepDto
            if (obj == null) {
                return;
            }

            ArrayList serviceEpisode = (ArrayList) obj;

            // Every element is cast to SepDto, so a list holding anything else throws
            // ClassCastException partway through, after the slot is already replaced.
            for (int i = 0; (serviceEpisode != null) && (i < serviceEpisode.size()); i++) {
                ((SepDto) serviceEpisode.get(i)).setPatient(this);
            }
        } else if (dtoDictIndex == 4) {
            childsParents[Child_Studies] = obj; // 2 StudyDto
            if (obj == null) {
                return;
            }

            ArrayList studies = (ArrayList) obj;

            for (int i = 0; (studies != null) && (i < studies.size()); i++) {
                ((StudyDto) studies.get(i)).setPatient(this);
            }
        } else {
            // Reached for any other index, with no slot changed.
            throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
        }
    }

    /**
     * Builds a filter from every non-null field using "=" and the field index as the key. The
     * first value opens the group as either OR or AND, depending on isORRelation. Every later
     * value opens an OR group of its own with isORRelation, otherwise it is added with AND.
     */
    public FilterElement createFilterElement(Filter f, FilterElement parentfel,
        boolean isORRelation) {
        // With a parent, the element is joined to it; otherwise it starts a new result relation.
        // Both paths take a new PatientDtoHandle.
        FilterElement fel;

        if (parentfel != null) {
            fel = f.createFetchResultAndRelationJoin(parentfel, new PatientDtoHandle()); // PatientDto
        } else {
            fel = f.createFetchResultAndRelation(new PatientDtoHandle()); // PatientDto
        }

        FilterGroup fgrp = null;

        // The loop index doubles as the filter key, so keys equal the field constants, e.g.
        // FamilyName gives key 1 and Sex gives key 7.
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                FilterValue fv = new FilterValue(i, "=", values[i]);

                // With FamilyName and Sex set and isORRelation false, key 1 opens an AND group and
                // key 7 joins it through setANDValue; with true, keys 1 and 7 each open their own
                // OR group on fel.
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

        // When every value is null, no group is created and the element carries only its relation.
        return fel;
    }

    @Override
    public String toString() {
        // Only this record's fields are dumped, with no children.
        return toStringDto(false, false);
    }

    public String toStringDto(boolean dumpChilds, boolean dumpAll) {
        // The dump is collected in memory; closing a ByteArrayOutputStream leaves its bytes
        // readable, so toString after close still returns everything written.
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            try {
                dumpDto(out, dumpChilds, dumpAll);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            // Failures are printed, and the partial text written so far is still returned.
            e.printStackTrace();
        }

        // Decodes with the platform default charset, matching the getBytes calls that encoded each
        // line.
        return out.toString();
    }

    public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll) {
        try {
            // A fresh map starts the record of types already dumped for this call.
            dumpDto(out, dumpChilds, dumpAll, new HashMap());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to dump this dto and it's childs.
     *
     * @param out output stream the dump is written to
     * @param dumpChilds if child should also be dumped
     * @param dumpAll in complete Object graph of parent and child.
     * @param map names of the dtos already dumped
     * @exception Exception if writing the dump fails.
     */
    public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll, HashMap map)
        throws Exception {
        // Each field line is encoded with the platform default charset, and unset fields print as
        // 'null'.
        out.write(
            "*********************** d u m p D t o PatientDto ****** S T A R T ******\n".getBytes());
        out.write(("********  Pk = '" + values[Pk] + "'\n").getBytes());
        out.write(("********  FamilyName = '" + values[FamilyName] + "'\n").getBytes());
        out.write(("********  GivenName = '" + values[GivenName] + "'\n").getBytes());
        out.write(("********  MiddleName = '" + values[MiddleName] + "'\n").getBytes());
        out.write(("********  NamePrefix = '" + values[NamePrefix] + "'\n").getBytes());
        out.write(("********  NameSuffix = '" + values[NameSuffix] + "'\n").getBytes());
        out.write(("********  PatID = '" + values[PatID] + "'\n").getBytes());
        out.write(("********  Sex = '" + values[Sex] + "'\n").getBytes());
        out.write(("********  Birthdate = '" + values[Birthdate] + "'\n").getBytes());
        out.write(("********  PatOtherIDs1 = '" + values[PatOtherIDs1] + "'\n").getBytes());
        out.write(("********  PatOtherIDs2 = '" + values[PatOtherIDs2] + "'\n").getBytes());
        out.write(("********  OtherNames = '" + values[OtherNames] + "'\n").getBytes());
        out
            .write(("********  ConfidentialityConstrain = '" + values[ConfidentialityConstrain] +
            "'\n").getBytes());
        out
            .write(("********  NumberOfRelatedStudies = '" + values[NumberOfRelatedStudies] + "'\n")
            .getBytes());
        out
            .write(("********  NumberOfPatientRelatedSeries = '" + values[NumberOfPatientRelatedSeries] +
            "'\n").getBytes());
        out
            .write(("********  NumberOfPatientRelatedInstances = '" +
            values[NumberOfPatientRelatedInstances] + "'\n").getBytes());
        out
            .write(("********  RelatedPatientPK = '" + values[RelatedPatientPK] + "'\n").getBytes());
        out.write(("********  Charset = '" + values[Charset] + "'\n").getBytes());
        out
            .write(("********  StoreDateTime = '" + values[StoreDateTime] + "'\n").getBytes());
        out.write(("********  StoreMandant = '" + values[StoreMandant] + "'\n").getBytes());
        // Only the key matters; each child below receives its own clone of this map, so sibling
        // dumps cannot see each other's entries, and the branches below skip any child type
        // already recorded.
        map.put("PatientDto", null);

        if (dumpChilds || dumpAll) {
            if (dumpAll) { // dumpAll == true the dumpChild hat no meaning,
                            // because all childs are included in the dump.
            } else {
                // Without dumpAll, dumpChilds is cleared, so the children are called with both
                // flags false and this call asks for one level of children; with dumpAll both
                // flags are passed on unchanged.
                dumpChilds = false;
            }

            try {
                // A null demographics child makes this call throw NullPointerException, which is
                // caught below and written as an error line instead of stopping the dump.
                if (!map.containsKey("PatientDmgDto")) {
                    ((PatientDmgDto) childsParents[Child_PatientDmgDto]).dumpDto(out, dumpChilds,
                        dumpAll, (HashMap) map.clone());
                }
            } catch (Exception e) {
                out.write("Err.... object null ?? PatientDmgDto\n".getBytes());
            }

            // Each episode is dumped with its own map clone; a failing element writes an error
            // line and the loop moves on to the next one.
            if (!map.containsKey("SepDto")) {
                Iterator serviceEpisodeIt = ((ArrayList) childsParents[Child_serviceEpisode]).iterator();

                while (serviceEpisodeIt.hasNext()) {
                    try {
                        ((SepDto) serviceEpisodeIt.next()).dumpDto(out, dumpChilds, dumpAll,
                            (HashMap) map.clone());
                    } catch (Exception e) {
                        out.write("Err.... object null ?? serviceEpisode\n".getBytes());
                    }
                }
            }

            if (!map.containsKey("StudyDto")) { // StudyDto

                // Studies follow the same per-element pattern: a fresh map clone each time, and an
                // error line on failure without ending the loop.
                Iterator studiesIt = ((ArrayList) childsParents[Child_Studies]).iterator();

                while (studiesIt.hasNext()) {
                    try {
                        ((StudyDto) studiesIt.next()).dumpDto(out, dumpChilds, dumpAll, (HashMap) map.clone());
                    } catch (Exception e) {
                        out.write("Err.... object null ?? Studies\n".getBytes());
                    }
                }
            }
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // The child slots are written after the base state in slot order 0, 1, 2, which
        // readExternal must match exactly.
        super.writeExternal(out);
        out.writeObject((PatientDmgDto) childsParents[Child_PatientDmgDto]);
        out.writeObject((ArrayList) childsParents[Child_serviceEpisode]);
        out.writeObject((ArrayList) childsParents[Child_Studies]);
        // Flushing pushes any buffered child objects out before the caller continues with the
        // stream.
        out.flush();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Reads back in writeExternal's order; childsParents must already exist, which the public
        // no-arg constructor that Externalizable calls guarantees.
        super.readExternal(in);
        // A child or list written as null reads back as null and replaces the fresh slot from the
        // constructor.
        childsParents[Child_PatientDmgDto] = (PatientDmgDto) in.readObject();
        childsParents[Child_serviceEpisode] = (ArrayList) in.readObject();
        childsParents[Child_Studies] = (ArrayList) in.readObject();
    }
}
