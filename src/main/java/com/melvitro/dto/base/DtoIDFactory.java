/*
 * Maps dto dictionary tags to the positions in a dto's values array whose contents form that dto's
 * identifier, and builds identifier strings from those positions. The constructor fills idSet once
 * by calling the per-type getIDsFor methods under the given mode. In mode 1 each of them returns a
 * fixed position array; in any other mode each returns null. Callers fetch a position array with
 * get and pass it, together with a DtoBase, to getIdFor, getIdsAvailable or addDtoInfoFor, which
 * differ in how they handle a missing value.
 */
package com.melvitro.dto.base;

public class DtoIDFactory
{
    /**
     * Every getIDsFor method reads this at call time, and 1 is the only value that yields
     * positions.
     */
    private int mode = 1;
    /**
     * Indexed by dto dictionary tag from 0 to 48. Slots the constructor never assigns, such as 1
     * and 8, stay null.
     */
    private Object [] idSet = new Object[49];

    /**
     * A later mode change affects only direct calls to the getIDsFor methods. idSet keeps the
     * arrays computed under the constructor's mode.
     */
    public void setMode(int newMode)
    {
        mode = newMode;
    }

    public int getMode()
    {
        return mode;
    }

    public DtoIDFactory(int mode)
    {
        this.mode = mode;

        // The field initializer has already created idSet, so these assignments fill it under the
        // mode just set. With any mode other than 1, every slot ends up null.
        idSet[ 0 ] = getIDsForPatientDto();
        idSet[ 3 ] = getIDsForLanguageDto();
        idSet[ 2 ] = getIDsForInsurancePlanDto();
        idSet[ 4 ] = getIDsForStudyDto();
        idSet[ 5 ] = getIDsForReferencedPatientSeqDto();
        idSet[ 6 ] = getIDsForReferencedStudySeqDto();


        idSet[ 7 ] = getIDsForStudyAdmittingDiagDto();
        idSet[ 9 ] = getIDsForStudyProcDto();
        idSet[ 10 ] = getIDsForStudyReqProcDto();
        idSet[ 12 ] = getIDsForPerformedProcedureStepSeqDto();
        idSet[ 13 ] = getIDsForRequestAttributeSpsDto();
        idSet[ 11 ] = getIDsForSeriesDto();

        idSet[ 14 ] = getIDsForSeriesPerformedProtDto();
        idSet[ 15 ] = getIDsForSeriesRequestAttributeDto();


        idSet[ 19 ] = getIDsForInstanceDto();
        idSet[ 18 ] = getIDsForFileLocationDto();
    }

    /**
     * Returns null for an unassigned tag or when the construction mode was not 1, and throws
     * ArrayIndexOutOfBoundsException for a tag outside 0 to 48. The array returned is the stored
     * one, the same object for every caller.
     */
    public int[] get(int dtoDictTag)
    {
        return (int[])idSet[dtoDictTag];
    }

    /**
     * Each getIDsFor method builds a new array on every call, so a caller can change what it gets
     * back without affecting others. getIDsForFileLocationDto is the only one that names more than
     * one position.
     */
    public int[] getIDsForPatientDto()
    {
        if(mode == 1)
        {
            int[]   ids = {6};
            return ids;
        }

        return null;
    }
    public int[] getIDsForLanguageDto()
    {
        if(mode == 1)
        {
            int[]   ids = {2};
            return ids;
        }

        return null;
    }
    public int[] getIDsForInsurancePlanDto()
    {
        if(mode == 1)
        {
            int[]   ids = {2};
            return ids;
        }

        return null;
    }

    public int[] getIDsForStudyPhysicanDto()
    {
        if(mode == 1)
        {
            int[]   ids = {11};
            return ids;
        }

        return null;
    }
    public int[] getIDsForStudyDto() 
    {
        if(mode == 1)
        {
            int[]   ids = {2};
            return ids;
        }

        return null;
    }
    public int[] getIDsForReferencedPatientSeqDto()
    {
        if(mode == 1)
        {
            int[]   ids = {3};
            return ids;
        }

        return null;
    }
    public int[] getIDsForReferencedStudySeqDto()
    {
        if(mode == 1)
        {
               int[]   ids = {3};
            return ids;
        }

        return null;
    }


    public int[] getIDsForStudyAdmittingDiagDto()
    {
        if(mode == 1)
        {
             int[]   ids = {2};
            return ids;
        }

        return null;
    }
    public int[] getIDsForStudyProcDto()
    {
        if(mode == 1)
        {
             int[]   ids = {2};
            return ids;
        }

        return null;
    }
    public int[] getIDsForStudyReqProcDto()
    {
        if(mode == 1)
        {
             int[]   ids = {2};
            return ids;
        }
        return null;
    }

    public int[] getIDsForSeriesPhysicanDto()
    {
        if(mode == 1)
        {
              int[]   ids = {10};
            return ids;
        }

        return null;
    }
    public int[] getIDsForPerformedProcedureStepSeqDto()
    {
        if(mode == 1)
        {
               int[]   ids = {3};
            return ids;
        }
         return null;
    }
    public int[] getIDsForRequestAttributeSpsDto()
    {
        if(mode == 1)
        {
               int[]   ids = {2};
            return ids;
        }

        return null;
    }
    public int[] getIDsForSeriesDto()
    {
        if(mode == 1)
        {
              int[]   ids = {4};
            return ids;
        }
        return null;
    }
    public int[] getIDsForSeriesPerformedProtDto()
    {
        if(mode == 1)
        {
               int[]   ids = {2};
            return ids;
        }

        return null;
    }
    public int[] getIDsForSeriesRequestAttributeDto()
    {
        if(mode == 1)
        {
              int[]   ids = {2};
            return ids;
        }

        return null;
    }
    /**
     * There are three positions, so the file location identifier is the concatenation of values 2,
     * 3 and 4 in that order.
     */
    public int[] getIDsForFileLocationDto()
    {
        if(mode == 1)
        {
             int[]   ids = {2,3,4};
            return ids;
        }

        return null;
    }
    public int[] getIDsForInstanceDto()
    {
        if(mode == 1)
        {
                 int[]   ids = {6};
            return ids;
        }

        return null;
    }
    

    public int[] getIDsForConceptNameCodeSeqDto()
    {
        if(mode == 1)
        {
               int[]   ids = {2};
            return ids;
        }

        return null;
    }

    public int[] getIDsForInstReferencedImageSeqDto()
    {
        if(mode == 1)
        {
                int[]   ids = {3};
            return ids;
        }

        return null;
    }

    public int[] getIDsForInstReferencedSeriesSeqDto()
    {
        if(mode == 1)
        {
             int[]   ids = {2};
            return ids;
        }

        return null;
    }
    public int[] getIDsForRefRequestSeqDto()
    {
        if(mode == 1)
        {
            int[]   ids = {2};
            return ids;
        }

        return null;
    }

    public int[] getIDsForRequestProcCodeSeqDto()
    {
        if(mode == 1)
        {
             int[]   ids = {2};
            return ids;
        }

        return null;
    }

    public int[] getIDsForVerifyingObserverIdentCodeSeqDto()
    {
        if(mode == 1)
        {
             int[]   ids = {2};
            return ids;
        }

        return null;
    }

    public int[] getIDsForVerifyObserverSeqDto()
    {
        if(mode == 1)
        {
            int[]   ids = {4};
            return ids;
        }

        return null;
    }


    /**
     * Concatenates each position's value via toString in the order of ids. For example, ids
     * {2,3,4} over values "A", "7" and "x" give "A7x". The first null value stops the loop with an
     * Exception naming that position and the dto's string form, and an empty ids array returns an
     * empty string.
     */
    public String getIdFor(DtoBase dto,int[] ids) throws Exception
    {
        String idss = "";
        Object [] values = dto.getValues();

        for(int i=0;i<ids.length;i++)
        {
             if(values[ids[i]] != null)
             {
                idss += values[ids[i]].toString();
             }
            else
            {
                throw new Exception("Exception in DtoIDFactory.getIdFor id not Found "+ids[i]+"\r\n Dto >"+dto);
            }

        }

        return idss;
    }
    /**
     * Never throws for a null value. Instead it clears available, and string concatenation appends
     * "null". For example, ids {2,3} over values "x" and null give the id "xnull" with isAvailable
     * false, so the id string alone does not show that a value was missing.
     */
    public IdsAvailable getIdsAvailable(DtoBase dto,int[] ids) throws Exception
    {
        String idss = "";
        boolean available = true;
        Object [] values = dto.getValues();

        for(int i=0;i<ids.length;i++)
        {
             if(values[ids[i]] == null)
             {
                 available = false;
             }

            idss += values[ids[i]];
        }

        return new IdsAvailable(available,idss);
    }

    /**
     * Builds the same concatenation as getIdFor, but its exception names the dto's class instead
     * of printing the dto itself.
     */
    public String addDtoInfoFor(DtoBase dto,int[] ids) throws Exception
    {
        String idss = "";
        Object [] idsVal = new Object[ids.length];
        Object [] values = dto.getValues();

        for(int i=0;i<ids.length;i++)
        {
             if(values[ids[i]]!=null)
             {   idss += values[ids[i]];
                 idsVal[i] = values[ids[i]];
             }

            else
            {
                throw new Exception("Exception in DtoIDFactory.addDtoInfoFor id not Found >>\r\n"
                        +".................."+ids[i]+" Dto >"+dto.getClass().getName());
            }
        }
        return idss;
    }

    /**
     * As a non-static inner class, it can only be created through a DtoIDFactory instance, which
     * is how getIdsAvailable creates it.
     */
    public class IdsAvailable
    {
        private boolean isAvailable;
        private String id;
        public IdsAvailable(boolean available,String id)
        {
            this.isAvailable = available;
            this.id = id;
        }
        public String getId()
        {
            return id;
        }
        public boolean isAvailable()
        {
            return isAvailable;
        }
    }

}
