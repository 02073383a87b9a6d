/*
 * Reads one location when the object is built: the GPS provider's last known fix, or the network's
 * when GPS has none. The getters then return that fix's coordinates, or 0 for both when neither
 * provider had a fix or the lookup threw; a throw is reported to Exception_Handler.
 */
package com.garvalix.peacequran;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known location, from GPS or else from the network; 0 where there is none.
 */
public class GPSTracker {
	Exception_Handler Error_Handler = new Exception_Handler();
	Location location;

	public GPSTracker(Context context) {
		try {
			LocationManager locationManager = (LocationManager) context
					.getSystemService(Context.LOCATION_SERVICE);
			location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location == null)
				location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		} catch (Exception e) {
			Error_Handler.Report_Exception(e.toString(), "GPSTracker of GPSTracker.java");
		}
	}

	public double getLatitude() {
		return (location != null) ? location.getLatitude() : 0;
	}

	public double getLongitude() {
		return (location != null) ? location.getLongitude() : 0;
	}
}
