/*
 * Defines three distinct int codes for a city location lookup: locating, failed, and succeeded.
 */
package com.valvalin.partner.bankPicker.model;

/**
 * 描述：城市定位状态
 */
public class LocateState
{
	public static final int LOCATING = 111;
	public static final int FAILED = 666;
	public static final int SUCCESS = 888;
}
