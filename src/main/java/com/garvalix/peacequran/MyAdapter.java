package com.garvalix.peacequran;

/**
 * Empty type. ListViewSurah uses an ArrayAdapter, not this class.
 */
public class MyAdapter {}
