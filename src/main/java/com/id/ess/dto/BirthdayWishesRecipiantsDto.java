/*
 * Describes a birthday-wishes recipient by name, key and category. The key is a String here,
 * unlike the Long in BirthdayRecipiantsDataDto.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok generates only an all-args constructor, which takes name, key and category in field
 * order.
 */
@Setter
@Getter
@ToString
@AllArgsConstructor
@EqualsAndHashCode
public class BirthdayWishesRecipiantsDto {

    @SerializedName("recipiantName")
    String recipiantName;

    @SerializedName("recipiantKey")
    String recipiantKey;

    @SerializedName("recipiantCategory")
    String recipiantCategory;

}
