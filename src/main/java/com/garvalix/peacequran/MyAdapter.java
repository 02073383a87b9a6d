package com.garvalix.peacequran;

/**
 * Empty type. ListViewSurah uses DisplaySurah.MyAdapter, not this class.
 */
public class MyAdapter {}
