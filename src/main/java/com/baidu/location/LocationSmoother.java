/*
 * Provides two independent filters behind listener interfaces. isScanStable compares a Wi-Fi
 * scan's BSSIDs against a kept reference list, which it replaces once it is older than a
 * configured interval and otherwise extends with newly seen access points. smoothLocation keeps a
 * time-windowed queue of network fixes, averages their coordinates, and writes the average back
 * into the caller's location only when it has moved at least a configured distance from the last
 * point it wrote. reset clears both the reference list and the smoothing state.
 */
package com.baidu.location;

import android.location.Location;
import android.net.wifi.ScanResult;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 位置进行平滑处理
 *
 */
class LocationSmoother implements ScanStateListener, LocationConstants, ResettableFilter
{	

	/**
	 * Reference list of scan results; it is the list object from an earlier snapshot, not a copy.
	 */
	private List lastScanResults = null;
	private long lastScanTime = 0;
	
	/**
	 * Raw fixes in arrival order, oldest at the head.
	 */
	private Queue recentLocations = new LinkedList();	
	/**
	 * Last smoothed point that was written back, used as the distance reference.
	 */
	private Location lastLocation = null;
	
	public LocationSmoother()
	{
	
	}
	
	@Override
	public void reset()
	{
		lastScanResults = null;
		lastLocation = null;
		recentLocations.clear();
	}
	
	// true when most of the current scan's APs were already in the previous scan list
	@Override
	public boolean isScanStable(WifiScanner.ScanSnapshot ss)
	{
		if ( ss == null )
			return false;
			
		List curScanResults = ss.scanResults;
		List tmpScanResults = lastScanResults;
		int curSize, tmpSize, matchCount;
		
		// The same list object counts as stable without touching any state.
		if ( curScanResults == tmpScanResults )
			return true;
		else if ( curScanResults == null || tmpScanResults == null )
		{		
			// If only one side is null, the current list, possibly null, becomes the new
			// reference.
			lastScanResults = curScanResults;
			lastScanTime = System.currentTimeMillis();
			return false;
		}
		
		List newScans = new LinkedList(); // place to store any new scans 
		
		curSize = curScanResults.size();
		tmpSize = tmpScanResults.size();
		matchCount = 0;
		
		if ( curSize == 0 && tmpSize == 0 )
			return true;
			
		// Exactly one empty list is unstable, and the reference is not updated.
		if ( curSize == 0 || tmpSize == 0 )
			return false;
			
		String curBSSID, tmpBSSID;
		for( int i = 0; i < curSize; i++ ){
			curBSSID = ( ( ScanResult ) curScanResults.get( i ) ).BSSID;
			// Entries with a null BSSID are skipped but still count in curSize.
			if ( curBSSID == null )
				continue;
				
			int j;
			for( j = 0; j < tmpSize; j++ ){
				tmpBSSID = ( ( ScanResult ) tmpScanResults.get( j ) ).BSSID;
				if ( curBSSID.equals( tmpBSSID ) ){
					matchCount++;
					break;
				}
			}
			
			// collect APs that were not in the previous scan list
			if ( j == tmpSize )
				newScans.add( curScanResults.get( i ) );
		}	
		
		// For example, 10 current APs with 7 matches pass only if the ratio is at most 0.7.
		if ( matchCount >= LocationConfig.overlapRatio * curScanResults.size() )
			return true;
			
		// replace the scan list when it is older than the interval, else merge in the new APs
		long curTime = System.currentTimeMillis();
		// Merging appends into the earlier snapshot's list, and lastScanTime is left as is, so the
		// interval counts from the last replacement.
		if ( curTime - lastScanTime > LocationConfig.scanIntervalMs ){
			lastScanResults = curScanResults;
			lastScanTime = curTime;
		} else
			lastScanResults.addAll( newScans );
		return false;
	}
	
	@Override
	public int smoothLocation( BDLocation mLocation )
	{
		// Returns 2 for a non-161 type or after writing the average, 1 for radius over 300 or any
		// exception, and 3 when the average moved too little.
		Location location = new Location("gps");
		Location slocation = new Location("gps");
		try {
				int T_Type = mLocation.getLocType();
				if (T_Type != 161) {
					reset();
					return 2;
				}
				
				double accurate = mLocation.getRadius();
				if (accurate > 300 ) {
					reset();
					return 1;
				}
				
				location.setLatitude(mLocation.getLatitude());
				location.setLongitude(mLocation.getLongitude());
				location.setTime(System.currentTimeMillis());
				
				int size = recentLocations.size();
				// 队列中最早的点超时后清空队列
				if ( size != 0 )
					if ( location.getTime() - ( ( Location ) recentLocations.peek() ).getTime() > LocationConfig.locationWindowMs )
						recentLocations.clear();

				// 将当前点放入队列
				recentLocations.offer(location);
				// Plain arithmetic mean; latitudes 40.000 and 40.002 average to 40.001.
				double longitude = 0.0, latitude = 0.0;

				Iterator it = recentLocations.iterator();

				while (it.hasNext()) {
					Location loc = (Location) it.next();
					longitude += loc.getLongitude();
					latitude += loc.getLatitude();
				}
				// 队列中点的平均值
				longitude = longitude / recentLocations.size();
				latitude = latitude / recentLocations.size();
				
				slocation.setLatitude(latitude);
				slocation.setLongitude(longitude);
				// 队列中上一个平滑后的点
				if (lastLocation != null) {
					// distanceTo gives metres; on return 3 the caller's location and lastLocation
					// stay unchanged, but the current fix remains queued.
					double distance = slocation.distanceTo(lastLocation);
					if (distance < LocationConfig.smoothingDistance) {
						return 3;
					}
				}
				
				// 保存平滑后的点
				lastLocation = new Location("gps");
				lastLocation.setLongitude(longitude);
				lastLocation.setLatitude(latitude);
				
				// Overwrites the caller's coordinates in place.
				mLocation.setLatitude(latitude);
				mLocation.setLongitude(longitude);
				return 2;
			} catch (Exception e) {
			}
			// An exception, such as one from a null mLocation, returns 1 without resetting state.
			return 1;
	}
}
