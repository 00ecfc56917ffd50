/*
 * Describes one program entry as a name and a code, which Gson binds to JSON keys of the same
 * names. ModuleDataDto keeps lists of these entries, and its list comparisons rely on the equals
 * and hashCode defined here.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProgramDataDto implements Serializable{
	@SerializedName("programName")
	String programName;
	@SerializedName("programCode")
	String programCode;
	@java.lang.Override
	public boolean equals(final java.lang.Object o) {
		if (o == this) return true;
		if (!(o instanceof ProgramDataDto)) return false;
		final ProgramDataDto other = (ProgramDataDto) o;
		// other.canEqual(this) keeps equals symmetric if a subclass overrides canEqual.
		if (!other.canEqual(this)) return false;
		final java.lang.Object this$programName = this.getProgramName();
		final java.lang.Object other$programName = other.getProgramName();
		if (this$programName == null ? other$programName != null : !this$programName.equals(other$programName))
			return false;
		final java.lang.Object this$programCode = this.getProgramCode();
		final java.lang.Object other$programCode = other.getProgramCode();
		// Both name and code must match, so two entries sharing a code but with different names
		// are unequal and both stay in a set.
		if (this$programCode == null ? other$programCode != null : !this$programCode.equals(other$programCode))
			return false;
		return true;
	}
	
	protected boolean canEqual(final java.lang.Object other) {
		return other instanceof ProgramDataDto;
	}
	
	@java.lang.Override
	public int hashCode() {
		// Both fields null gives (1*59 + 43)*59 + 43 = 6061; the fields feed the hash in the same
		// order equals checks them, so equal entries always share a value.
		final int PRIME = 59;
		int result = 1;
		final java.lang.Object $programName = this.getProgramName();
		result = result * PRIME + ($programName == null ? 43 : $programName.hashCode());
		final java.lang.Object $programCode = this.getProgramCode();
		result = result * PRIME + ($programCode == null ? 43 : $programCode.hashCode());
		return result;
	}
	
	@java.lang.Override
	public java.lang.String toString() {
		return "ProgramDataDto(programName=" + this.getProgramName() + ", programCode=" + this.getProgramCode() + ")";
	}
	
	public String getProgramName() {
		return this.programName;
	}
	
	public void setProgramName(final String programName) {
		this.programName = programName;
	}
	
	public String getProgramCode() {
		return this.programCode;
	}
	
	public void setProgramCode(final String programCode) {
		this.programCode = programCode;
	}
}
