/*
 * Stores five string fields in a positional values array with parallel modified flags, plus one
 * child slot in childsParents that holds an ArrayList of RequestAttributeSpsClientDto. Typed
 * setters and setDtoValue write values and set flags. The child accessors work on childsParents[0]
 * directly and never touch the modified flags. The list is created lazily on the first add, and
 * the remove methods do nothing while it is still absent.
 */
package com.melvitro.cldtoarchive.series;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;
import java.util.ArrayList;

public class SeriesRequestAttributeClientDto extends ClientDtoBase implements Serializable {
	public static final  int Pk = 0;
	public static final  int SeriesPk = 1;
	public static final  int RequestedProcID = 2;
	public static final  int ScheduledProcStepID = 3;
	public static final  int SpsDescription = 4;

	/**
	 * This is the index into childsParents, not into values; it is the only child slot.
	 */
	public final static int Child_requestAttributeSps = 0;

	public  SeriesRequestAttributeClientDto() {
		super();
		values = new Object[5];
		modified = new byte[5];
		
		// There is one child slot, and childEndIndex is set to 1 to match that single slot.
		childsParents = new Object[1];
		childEndIndex = 1;
		
		dtoDictIndex = 15;
		dtoGroupIndex = 1;
	}
	public  SeriesRequestAttributeClientDto(Object[] nvalues, byte[] nmodified, Object[] nchilds) {
		values = nvalues;
		modified = nmodified;
// A null nchilds is replaced by an empty one-slot array so the child accessors can index
// childsParents without a NullPointerException.
if (nchilds != null) {
			childsParents = nchilds;
		} else {
			childsParents = new Object[1];
		}
		childEndIndex = 1;
		dtoDictIndex = 15;
		dtoGroupIndex = 1;
	}
	/**
	 * Unlike the other constructors, this one copies childEndIndex and dtoDictIndex from the
	 * source.
	 */
	public SeriesRequestAttributeClientDto(ClientDtoBase dto) {
		values = dto.getValues();
		modified = dto.getModified();
		childsParents = dto.getChildsParents();
		childEndIndex = dto.getChildEndIndex();
		dtoDictIndex = dto.getDtoDictIndex();
		dtoGroupIndex = 1;
	}
	
	//getValue method for: Pk
	public String getPk(){
		return (String)values[Pk];
	}

	//setValue method for: Pk
	public void setPk(String nValue){
		modified[Pk] = 1;
		values[Pk] = nValue;
	}

	//getValue method for: SeriesPk
	public String getSeriesPk(){
		return (String)values[SeriesPk];
	}

	//setValue method for: SeriesPk
	public void setSeriesPk(String nValue){
		modified[SeriesPk] = 1;
		values[SeriesPk] = nValue;
	}

	//getValue method for: RequestedProcID
	public String getRequestedProcID(){
		return (String)values[RequestedProcID];
	}

	//setValue method for: RequestedProcID
	public void setRequestedProcID(String nValue){
		modified[RequestedProcID] = 1;
		values[RequestedProcID] = nValue;
	}

	//getValue method for: ScheduledProcStepID
	public String getScheduledProcStepID(){
		return (String)values[ScheduledProcStepID];
	}

	//setValue method for: ScheduledProcStepID
	public void setScheduledProcStepID(String nValue){
		modified[ScheduledProcStepID] = 1;
		values[ScheduledProcStepID] = nValue;
	}

	//getValue method for: SpsDescription
	public String getSpsDescription(){
		return (String)values[SpsDescription];
	}

	//setValue method for: SpsDescription
	public void setSpsDescription(String nValue){
		modified[SpsDescription] = 1;
		values[SpsDescription] = nValue;
	}


	@Override
	public Object[] getValues() {
		return values;
	}
	public void setValues(Object[] nValues) {
		setAllModifiedFields(true);
		values = nValues;
	}
													
	/**
	 * For example, tag 4 calls setSpsDescription and sets modified[4] to 1, while tag 5 throws
	 * Exception.
	 */
	public void setDtoValue(int tag, Object value) throws Exception {
		if (tag == 0) setPk((String)value);
		else if (tag == 1) setSeriesPk((String)value);
		else if (tag == 2) setRequestedProcID((String)value);
		else if (tag == 3) setScheduledProcStepID((String)value);
		else if (tag == 4) setSpsDescription((String)value);
		else throw new Exception("Unknown SeriesRequestAttributeClientDto Tag:" + tag);
	}
	
	/**
	 * This returns null until a list has been set or a first child has been added.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<RequestAttributeSpsClientDto> getRequestAttributeSps(){
		return (ArrayList<RequestAttributeSpsClientDto>)childsParents[Child_requestAttributeSps];
	}

	/**
	 * Replacing the list does not mark any modified flag, because child changes are not recorded
	 * in that array.
	 */
	public void setRequestAttributeSps(ArrayList<RequestAttributeSpsClientDto> lst){
		childsParents[Child_requestAttributeSps] = lst; 
	}

	/**
	 * The first add creates the list, and since it is an ArrayList, duplicates are kept.
	 */
	public void addRequestAttributeSp(RequestAttributeSpsClientDto cdto){
		if (childsParents[Child_requestAttributeSps] == null)
			childsParents[Child_requestAttributeSps] = new ArrayList<RequestAttributeSpsClientDto>();

		((ArrayList<RequestAttributeSpsClientDto>)childsParents[Child_requestAttributeSps]).add(cdto);
	}

	/**
	 * This removes only the first element that equals cdto.
	 */
	public void removeRequestAttributeSp(RequestAttributeSpsClientDto cdto){
		if (childsParents[Child_requestAttributeSps] == null) return; 

		((ArrayList<RequestAttributeSpsClientDto>)childsParents[Child_requestAttributeSps]).remove(cdto);
	}

	/**
	 * An index outside 0 to size-1 throws IndexOutOfBoundsException; for example, i equal to 2 on
	 * a two-element list throws.
	 */
	public void removeRequestAttributeSp(int i ){
		if (childsParents[Child_requestAttributeSps] == null) return; 

		((ArrayList<RequestAttributeSpsClientDto>)childsParents[Child_requestAttributeSps]).remove(i);
	}
	
}
