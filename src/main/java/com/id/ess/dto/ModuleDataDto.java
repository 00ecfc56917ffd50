/*
 * Holds one module payload that Gson maps to and from JSON: a numeric key, an array of module
 * names, and seven lists of program entries, each bound by @SerializedName to a JSON key such as
 * "Personal" or "Manager Activity". The fields are package-private, and Gson reads and writes them
 * by reflection, so the setters are for Java callers only. equals, hashCode and toString all go
 * through the getters. They treat the array by its contents and each list by ArrayList's
 * order-sensitive element comparison, which in turn uses ProgramDataDto.equals.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ModuleDataDto implements Serializable{
	/**
	 * Boxed Long, so when the JSON has no "moduleKey" the field stays null, and equals then
	 * matches only another null key.
	 */
	@SerializedName("moduleKey")
	Long moduleKey;
	/**
	 * The JSON key "modules" differs from the field name, so the field can be renamed freely, but
	 * changing the annotation string changes which key is read and written.
	 */
	@SerializedName("modules")
	String[] modulesArray;
	@SerializedName("Personal")
	ArrayList<ProgramDataDto> personalList;
	@SerializedName("Leave")
	ArrayList<ProgramDataDto> leaveList;
	@SerializedName("Request")
	ArrayList<ProgramDataDto> requestList;
	@SerializedName("Appraisal")
	ArrayList<ProgramDataDto> appraisalList;
	@SerializedName("Training")
	ArrayList<ProgramDataDto> trainingList;
	@SerializedName("Approval")
	ArrayList<ProgramDataDto> approvalList;
	/**
	 * The JSON key contains a space, which a Java identifier cannot; this annotation string is the
	 * only place that spelling is kept.
	 */
	@SerializedName("Manager Activity")
	ArrayList<ProgramDataDto> managerActivityList;
	@java.lang.Override
	public java.lang.String toString() {
		// Arrays.deepToString prints the array's elements, or "null" for a null array; plain
		// concatenation would print only the array's type-and-hash text.
		return "ModuleDataDto(moduleKey=" + this.getModuleKey() + ", modulesArray=" + java.util.Arrays.deepToString(this.getModulesArray()) + ", personalList=" + this.getPersonalList() + ", leaveList=" + this.getLeaveList() + ", requestList=" + this.getRequestList() + ", appraisalList=" + this.getAppraisalList() + ", trainingList=" + this.getTrainingList() + ", approvalList=" + this.getApprovalList() + ", managerActivityList=" + this.getManagerActivityList() + ")";
	}
	
	@java.lang.Override
	public boolean equals(final java.lang.Object o) {
		if (o == this) return true;
		if (!(o instanceof ModuleDataDto)) return false;
		final ModuleDataDto other = (ModuleDataDto) o;
		// Calling other.canEqual(this) on top of the instanceof test keeps equals symmetric if a
		// subclass overrides canEqual to accept only its own type.
		if (!other.canEqual(this)) return false;
		final java.lang.Object this$moduleKey = this.getModuleKey();
		final java.lang.Object other$moduleKey = other.getModuleKey();
		// Null-safe test: two null keys are equal, null against non-null is not; Long.equals
		// compares numeric value, so two separate boxed 5L objects match.
		if (this$moduleKey == null ? other$moduleKey != null : !this$moduleKey.equals(other$moduleKey)) return false;
		// deepEquals compares element by element, so two distinct arrays both holding {"A","B"}
		// are equal, {"B","A"} is not, and two null arrays are equal.
		if (!java.util.Arrays.deepEquals(this.getModulesArray(), other.getModulesArray())) return false;
		final java.lang.Object this$personalList = this.getPersonalList();
		final java.lang.Object other$personalList = other.getPersonalList();
		// ArrayList.equals needs the same size and pairwise-equal elements in the same order, so
		// the same programs listed in a different order make the objects unequal.
		if (this$personalList == null ? other$personalList != null : !this$personalList.equals(other$personalList))
			return false;
		final java.lang.Object this$leaveList = this.getLeaveList();
		final java.lang.Object other$leaveList = other.getLeaveList();
		if (this$leaveList == null ? other$leaveList != null : !this$leaveList.equals(other$leaveList)) return false;
		final java.lang.Object this$requestList = this.getRequestList();
		final java.lang.Object other$requestList = other.getRequestList();
		if (this$requestList == null ? other$requestList != null : !this$requestList.equals(other$requestList))
			return false;
		final java.lang.Object this$appraisalList = this.getAppraisalList();
		final java.lang.Object other$appraisalList = other.getAppraisalList();
		if (this$appraisalList == null ? other$appraisalList != null : !this$appraisalList.equals(other$appraisalList))
			return false;
		final java.lang.Object this$trainingList = this.getTrainingList();
		final java.lang.Object other$trainingList = other.getTrainingList();
		if (this$trainingList == null ? other$trainingList != null : !this$trainingList.equals(other$trainingList))
			return false;
		final java.lang.Object this$approvalList = this.getApprovalList();
		final java.lang.Object other$approvalList = other.getApprovalList();
		if (this$approvalList == null ? other$approvalList != null : !this$approvalList.equals(other$approvalList))
			return false;
		final java.lang.Object this$managerActivityList = this.getManagerActivityList();
		final java.lang.Object other$managerActivityList = other.getManagerActivityList();
		if (this$managerActivityList == null ? other$managerActivityList != null : !this$managerActivityList.equals(other$managerActivityList))
			return false;
		return true;
	}
	
	/**
	 * A subclass that adds state should override this to reject plain ModuleDataDto instances;
	 * equals calls it on the other object to keep the relation symmetric.
	 */
	protected boolean canEqual(final java.lang.Object other) {
		return other instanceof ModuleDataDto;
	}
	
	@java.lang.Override
	public int hashCode() {
		// Each field is folded in as result*59 + fieldHash, with 43 standing in for null, over the
		// same fields equals checks, so equal objects always hash equally; int overflow simply
		// wraps.
		final int PRIME = 59;
		int result = 1;
		final java.lang.Object $moduleKey = this.getModuleKey();
		// Example: a null key gives 1*59 + 43 = 102 before the array is mixed in.
		result = result * PRIME + ($moduleKey == null ? 43 : $moduleKey.hashCode());
		// deepHashCode hashes the array's contents to agree with deepEquals; a null array
		// contributes 0 here, not 43.
		result = result * PRIME + java.util.Arrays.deepHashCode(this.getModulesArray());
		final java.lang.Object $personalList = this.getPersonalList();
		result = result * PRIME + ($personalList == null ? 43 : $personalList.hashCode());
		final java.lang.Object $leaveList = this.getLeaveList();
		result = result * PRIME + ($leaveList == null ? 43 : $leaveList.hashCode());
		final java.lang.Object $requestList = this.getRequestList();
		result = result * PRIME + ($requestList == null ? 43 : $requestList.hashCode());
		final java.lang.Object $appraisalList = this.getAppraisalList();
		result = result * PRIME + ($appraisalList == null ? 43 : $appraisalList.hashCode());
		final java.lang.Object $trainingList = this.getTrainingList();
		result = result * PRIME + ($trainingList == null ? 43 : $trainingList.hashCode());
		final java.lang.Object $approvalList = this.getApprovalList();
		result = result * PRIME + ($approvalList == null ? 43 : $approvalList.hashCode());
		final java.lang.Object $managerActivityList = this.getManagerActivityList();
		result = result * PRIME + ($managerActivityList == null ? 43 : $managerActivityList.hashCode());
		return result;
	}
	
	public java.lang.Long getModuleKey() {
		return this.moduleKey;
	}
	
	public void setModuleKey(final java.lang.Long moduleKey) {
		this.moduleKey = moduleKey;
	}
	
	/**
	 * Returns the stored array itself, so writing through it changes this object's equals and
	 * hashCode.
	 */
	public String[] getModulesArray() {
		return this.modulesArray;
	}
	
	/**
	 * Keeps the caller's array reference as given; later changes to that array show up here.
	 */
	public void setModulesArray(final String[] modulesArray) {
		this.modulesArray = modulesArray;
	}
	
	public ArrayList<ProgramDataDto> getPersonalList() {
		return this.personalList;
	}
	
	public void setPersonalList(final ArrayList<ProgramDataDto> personalList) {
		this.personalList = personalList;
	}
	
	public ArrayList<ProgramDataDto> getLeaveList() {
		return this.leaveList;
	}
	
	public void setLeaveList(final ArrayList<ProgramDataDto> leaveList) {
		this.leaveList = leaveList;
	}
	
	public ArrayList<ProgramDataDto> getRequestList() {
		return this.requestList;
	}
	
	public void setRequestList(final ArrayList<ProgramDataDto> requestList) {
		this.requestList = requestList;
	}
	
	public ArrayList<ProgramDataDto> getAppraisalList() {
		return this.appraisalList;
	}
	
	public void setAppraisalList(final ArrayList<ProgramDataDto> appraisalList) {
		this.appraisalList = appraisalList;
	}
	
	public ArrayList<ProgramDataDto> getTrainingList() {
		return this.trainingList;
	}
	
	public void setTrainingList(final ArrayList<ProgramDataDto> trainingList) {
		this.trainingList = trainingList;
	}
	
	public ArrayList<ProgramDataDto> getApprovalList() {
		return this.approvalList;
	}
	
	public void setApprovalList(final ArrayList<ProgramDataDto> approvalList) {
		this.approvalList = approvalList;
	}
	
	public ArrayList<ProgramDataDto> getManagerActivityList() {
		return this.managerActivityList;
	}
	
	public void setManagerActivityList(final ArrayList<ProgramDataDto> managerActivityList) {
		this.managerActivityList = managerActivityList;
	}
}
