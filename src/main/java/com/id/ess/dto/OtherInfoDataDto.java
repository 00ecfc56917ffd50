/*
 * Groups four lists (events, organization announcements, opportunities and help-line entries) that
 * Gson fills from the JSON keys of the same names. equals and hashCode compare the lists in order
 * through each element type's own equals and hashCode, so the result depends on how those element
 * classes define equality. The setters and getters only store and return the list references.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OtherInfoDataDto implements Serializable{
	@SerializedName("events")
	ArrayList<EventDataDto> events;
	/**
	 * The JSON key is fixed by this exact annotation string; changing its spelling would stop it
	 * matching payloads that use this key.
	 */
	@SerializedName("organizationAnnouncment")
	ArrayList<AnnouncementDataDto>  organizationAnnouncment;
	@SerializedName("opportunities")
	ArrayList<OpportunityDataDto>  opportunities;
	@SerializedName("hrHelpLine")
	ArrayList<HelplineDataDto>  hrHelpLine;
	@java.lang.Override
	public boolean equals(final java.lang.Object o) {
		if (o == this) return true;
		if (!(o instanceof OtherInfoDataDto)) return false;
		final OtherInfoDataDto other = (OtherInfoDataDto) o;
		// other.canEqual(this) keeps equals symmetric if a subclass narrows canEqual.
		if (!other.canEqual(this)) return false;
		final java.lang.Object this$events = this.getEvents();
		final java.lang.Object other$events = other.getEvents();
		// A null list equals only another null list, and an empty list is not equal to null, so a
		// payload with "events": [] differs from one missing the key.
		if (this$events == null ? other$events != null : !this$events.equals(other$events)) return false;
		final java.lang.Object this$organizationAnnouncment = this.getOrganizationAnnouncment();
		final java.lang.Object other$organizationAnnouncment = other.getOrganizationAnnouncment();
		if (this$organizationAnnouncment == null ? other$organizationAnnouncment != null : !this$organizationAnnouncment.equals(other$organizationAnnouncment))
		 {
			return false;
		}
		final java.lang.Object this$opportunities = this.getOpportunities();
		final java.lang.Object other$opportunities = other.getOpportunities();
		if (this$opportunities == null ? other$opportunities != null : !this$opportunities.equals(other$opportunities))
			return false;
		final java.lang.Object this$hrHelpLine = this.getHrHelpLine();
		final java.lang.Object other$hrHelpLine = other.getHrHelpLine();
		if (this$hrHelpLine == null ? other$hrHelpLine != null : !this$hrHelpLine.equals(other$hrHelpLine))
			return false;
		return true;
	}
	
	protected boolean canEqual(final java.lang.Object other) {
		return other instanceof OtherInfoDataDto;
	}
	
	@java.lang.Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final java.lang.Object $events = this.getEvents();
		// The four list hashes are folded in declaration order, result*59 + hash or 43 for null;
		// reordering these steps changes the hash values but not which objects are equal.
		result = result * PRIME + ($events == null ? 43 : $events.hashCode());
		final java.lang.Object $organizationAnnouncment = this.getOrganizationAnnouncment();
		result = result * PRIME + ($organizationAnnouncment == null ? 43 : $organizationAnnouncment.hashCode());
		final java.lang.Object $opportunities = this.getOpportunities();
		result = result * PRIME + ($opportunities == null ? 43 : $opportunities.hashCode());
		final java.lang.Object $hrHelpLine = this.getHrHelpLine();
		result = result * PRIME + ($hrHelpLine == null ? 43 : $hrHelpLine.hashCode());
		return result;
	}
	
	/**
	 * Stores the caller's list reference, so later additions to that list are visible through this
	 * object.
	 */
	public void setEvents(final ArrayList<EventDataDto> events) {
		this.events = events;
	}
	
	public void setHrHelpLine(final ArrayList<HelplineDataDto> hrHelpLine) {
		this.hrHelpLine = hrHelpLine;
	}
	
	public void setOpportunities(final ArrayList<OpportunityDataDto> opportunities) {
		this.opportunities = opportunities;
	}
	
	public void setOrganizationAnnouncment(final ArrayList<AnnouncementDataDto> organizationAnnouncment) {
		this.organizationAnnouncment = organizationAnnouncment;
	}
	
	@java.lang.Override
	public java.lang.String toString() {
		// Each list prints through ArrayList.toString and therefore through its elements' own
		// toString.
		return "OtherInfoDataDto(events=" + this.getEvents() + ", organizationAnnouncment=" + this.getOrganizationAnnouncment() + ", opportunities=" + this.getOpportunities() + ", hrHelpLine=" + this.getHrHelpLine() + ")";
	}
	
	/**
	 * Returns the live list, which is null if the JSON had no "events" key.
	 */
	public ArrayList<EventDataDto> getEvents() {
		return this.events;
	}
	
	public ArrayList<AnnouncementDataDto> getOrganizationAnnouncment() {
		return this.organizationAnnouncment;
	}
	
	public ArrayList<OpportunityDataDto> getOpportunities() {
		return this.opportunities;
	}
	
	public ArrayList<HelplineDataDto> getHrHelpLine() {
		return this.hrHelpLine;
	}
}
