package com.taldavel.partner.model;

/**
 * One entry of the application history. No caller reads a field of it yet.
 */
public class TimelineHistoryData {
}
