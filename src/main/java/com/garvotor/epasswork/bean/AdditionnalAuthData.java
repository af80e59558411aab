/*
 * A subclass that adds nothing, so it can be used wherever AdditionalAuthData is expected.
 */
package com.garvotor.epasswork.bean;

import com.garvotor.epassbase.bean.AdditionalAuthData;

public class AdditionnalAuthData extends AdditionalAuthData {
}
