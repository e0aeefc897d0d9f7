package admodel;

import adclient.AdRequestData;

/**
 * Stand-in for the Mobile Ads SDK's ad request (not in the build), under the name the files call it
 * by: it carries the request data.
 */
public class DialogListener {
    public AdRequestData requestData;
}
