/*
 * Declares ten String setters for a relation type and for the person and institution code fields
 * of a physician record. SpsPhysicianClientDto has public methods with the same names and
 * signatures.
 */
package com.melvitro.cldtoarchive.shared;

public interface PhysicianBaseSetter {

	public void setRelationType(String relationType);

	public void setPersName(String persName);

	public void setPersCodeValue(String persCodeValue);

	public void setInstCodeMeaning(String instCodeMeaning);

	public void setInstCodeValue(String instCodeValue);

	public void setInstCodingSchemeDesignator(
			String instCodingSchemeDesignator);

	public void setInstCodingSchemeVersion(String instCodingSchemeVersion);

	public void setPersCodeMeaning(String persCodeMeaning);

	public void setPersCodingSchemeDesignator(
			String persCodingSchemeDesignator);

	public void setPersCodingSchemeVersion(String persCodingSchemeVersion);

	
}
