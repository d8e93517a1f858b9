package com.google.ads.mediation.chartboost;

/**
 * Stand-in for the Chartboost mediation adapter's parameters; nothing reads them here.
 */
public class h_2
{
}
