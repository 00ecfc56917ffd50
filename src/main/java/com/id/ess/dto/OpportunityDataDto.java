/*
 * Holds one opportunity as a key and a name, both strings that Gson binds to the JSON keys of the
 * same names. Its equals, hashCode and toString are value-based and read both fields through the
 * getters.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OpportunityDataDto implements Serializable{
	@SerializedName("opportunityKey")
	String opportunityKey;
	@SerializedName("opportunityName")
	String opportunityName;
	@java.lang.Override
	public boolean equals(final java.lang.Object o) {
		if (o == this) return true;
		if (!(o instanceof OpportunityDataDto)) return false;
		final OpportunityDataDto other = (OpportunityDataDto) o;
		// other.canEqual(this) lets a subclass that overrides canEqual refuse equality from both
		// sides.
		if (!other.canEqual(this)) return false;
		final java.lang.Object this$opportunityKey = this.getOpportunityKey();
		final java.lang.Object other$opportunityKey = other.getOpportunityKey();
		// Keys are compared as exact strings, so "007" and "7" differ; a null key matches only a
		// null key.
		if (this$opportunityKey == null ? other$opportunityKey != null : !this$opportunityKey.equals(other$opportunityKey))
			return false;
		final java.lang.Object this$opportunityName = this.getOpportunityName();
		final java.lang.Object other$opportunityName = other.getOpportunityName();
		if (this$opportunityName == null ? other$opportunityName != null : !this$opportunityName.equals(other$opportunityName))
			return false;
		return true;
	}
	
	protected boolean canEqual(final java.lang.Object other) {
		return other instanceof OpportunityDataDto;
	}
	
	@java.lang.Override
	public int hashCode() {
		// Example: key "A" (String hashCode 65) with a null name gives (1*59 + 65)*59 + 43 =
		// 124*59 + 43 = 7359.
		final int PRIME = 59;
		int result = 1;
		final java.lang.Object $opportunityKey = this.getOpportunityKey();
		result = result * PRIME + ($opportunityKey == null ? 43 : $opportunityKey.hashCode());
		final java.lang.Object $opportunityName = this.getOpportunityName();
		result = result * PRIME + ($opportunityName == null ? 43 : $opportunityName.hashCode());
		return result;
	}
	
	public void setOpportunityKey(final String opportunityKey) {
		this.opportunityKey = opportunityKey;
	}
	
	public void setOpportunityName(final String opportunityName) {
		this.opportunityName = opportunityName;
	}
	
	@java.lang.Override
	public java.lang.String toString() {
		return "OpportunityDataDto(opportunityKey=" + this.getOpportunityKey() + ", opportunityName=" + this.getOpportunityName() + ")";
	}
	
	public String getOpportunityKey() {
		return this.opportunityKey;
	}
	
	public String getOpportunityName() {
		return this.opportunityName;
	}
}
