/*
 * Judges how good a GPS fix is from checksummed sentences in the "$...*hh" form, parsing
 * everything once in the constructor and keeping the results in fields. The first sentence
 * supplies a code and a level, the last sentence a type, latitude and longitude, and the list
 * supplies satellites in groups of elevation, azimuth and SNR. assess then runs a fixed chain of
 * checks (level, longitude, latitude, count of strong satellites, mean sky position) and returns
 * at the first one that decides. It returns 1 or 4 when a check decides, 0 when data is missing,
 * and 3 when no check decides; stage records which check was last entered.
 */
package com.baidu.location;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * GPS卫星信号质量的评估
 * 
 * 首先对内容进行合法性校验，再从卫星数量，信噪比，高度角，方位角等因素对GPS卫星信号的质量进行判定
 *
 */
class GpsAssessor implements LocationConstants
{
	public class SatelliteInfo
	{
		private int prn, azimuth, elevation, snr;
		
		public SatelliteInfo(int prn, int azimuth, int elevation, int snr) {
			this.prn = prn;
			this.azimuth = azimuth;
			this.elevation = elevation;
			this.snr = snr;
		}
		public int getAzimuth() {
			return azimuth;
		}
		public int getSnr() {
			return snr;
		}
		public int getElevation() {
			return elevation;
		}
		
	}
	
	
	// sentences
	private String firstSentence;
	private String secondSentence;
	private String lastSentence;
	/**
	 * Satellite sentences; may be null or empty, and field 1 of each must equal the list size for
	 * the set to count as complete.
	 */
	private List sentences;
	
	// results
	private boolean valid = false;
	private boolean hasPrimary = false;
	private String label = "";
	private int code = 0;
	private int level = 0;
	private char hemisphere = 'N';
	private boolean hasPosition = false;
	private int type = 1;
	private double latitude = 0.0, longitude = 0.0;
	/**
	 * True only when the list is non-empty and every sentence read so far passed both the checksum
	 * and the count check; assess needs it for the SNR and radius checks.
	 */
	private boolean complete = false; 
	private List satellites = null;
	private int satelliteCount = 0;
	
	/**
	 * Set by assess to 1 through 5 for the last check it entered, and to 0 when every check falls
	 * through.
	 */
	public int stage = 0;
		
	public GpsAssessor(List sentences, String firstSentence, String secondSentence, String lastSentence)
	{
		this.sentences = sentences;
		this.firstSentence = firstSentence;
		this.secondSentence = secondSentence;
		this.lastSentence = lastSentence;
		this.satellites = new ArrayList();
		
		parseSentences();
	}
	
	private void parseSentences()
	{
		// The first sentence must split into exactly 15 fields, and both fields 6 and 7 must be
		// non-empty; a non-numeric value throws NumberFormatException out of the constructor.
		if ( verifyChecksum( firstSentence ) ){
			String[] result = firstSentence.split(",");
			if ( result.length != 15 ) {
				return;
			}
			if ( !result[6].equals("") && !result[7].equals("")){
				code = Integer.valueOf( result[6] );
				level = Integer.valueOf( result[7] );
				hasPrimary = true;
			} 
		}
		
		if ( verifyChecksum( lastSentence ) ){
			// Drops the trailing "*hh" so the checksum is not read as part of the last field; the
			// limit countComma + 1 keeps trailing empty fields, which a plain split would drop, so
			// result.length - 1 is always the real last field.
			String content = lastSentence.substring( 0, lastSentence.length() - 3 );
			int countComma = 0;
	        for (int i = 0; i < content.length(); i++) {
	            if (content.charAt(i) == ',') {
	                countComma++;
	            }
	        }
	        String[] result = content.split(",", countComma + 1);
			if ( result.length < 6 ) {
				return;
			}
			// The last field must be present, but position comes from the third- and
			// second-to-last fields.
			if ( !result[2].equals("") && !result[result.length - 3].equals("") &&
					!result[result.length - 2].equals("") && !result[result.length - 1].equals("")){
				type = Integer.valueOf( result[2] );
				latitude = Double.valueOf( result[result.length - 3] );
				longitude = Double.valueOf( result[result.length - 2] );
				hasPosition = true;
			}
		}
		
		
		// With no satellite list, complete stays false, so assess can decide only on level,
		// longitude and latitude.
		if (sentences == null || sentences.size() <= 0) {
			complete = false;
			valid = (hasPrimary && hasPosition) ? true : false;
			return;
		}
		
		Iterator iterator = sentences.iterator();
		
		while ( iterator.hasNext() ) {
			String sentence = (String) iterator.next();
			// A bad checksum ends the loop with complete false; satellites already read from
			// earlier sentences stay in the list.
			if (!verifyChecksum(sentence)) {
				complete = false;
				break;
			}
			
			String content = sentence.substring(0, sentence.length() - 3);
			int countComma = 0;
	        for (int i = 0; i < content.length(); i++) {
	            if (content.charAt(i) == ',') {
	                countComma++;
	            }
	        }
	        String[] result = content.split(",", countComma + 1);
			
			// For example, a list of 3 sentences needs "3" in field 1 of each and more than 8
			// fields.
			complete = Integer.valueOf( result[1] ) == sentences.size() && result.length > 8 ? true : false;
			if ( !complete ){
				valid = (hasPrimary && hasPosition) ? true : false;
				return;
			}
			
			// Reads groups of four from index 4: id, elevation, azimuth and SNR, so 20 fields give
			// groups at 4, 8, 12 and 16; a group needs its first three fields, and an empty SNR
			// becomes 0.
			for ( int i = 4; i + 3 < result.length; i += 4 ){
				if ( !result[i].equals("") && !result[i + 1].equals("") && !result[i + 2].equals("") ){
					satelliteCount += 1;
					int curPrn = Integer.valueOf( result[i] );
					int curElevation = Integer.valueOf( result[i + 1] );
					int curAzimuth = Integer.valueOf( result[i + 2] );
					int curSnr = result[i + 3].equals("") ? 0 : Integer.valueOf( result[i + 3] );
					satellites.add(new SatelliteInfo( curPrn, curAzimuth, curElevation, curSnr ) );
				}
			}
		}
		
		// Validity depends only on the first and last sentences, never on the satellite data.
		valid = (hasPrimary && hasPosition) ? true : false; 
				
		return;
		
	}
	
	/**
	 * Compass-style mapping: theta 0 points along +y and 90 along +x, so rho 30 at theta 90 gives
	 * (30, 0).
	 */
	private double[] toCartesian( double rho, double theta ){
		double x = rho * Math.sin( Math.toRadians( theta ) );
		double y = rho * Math.cos( Math.toRadians( theta ) );
		
		return new double[]{ x, y };
		
	}
	
	/**
	 * Each enabled check either returns or falls through; a disabled check, or one whose data is
	 * absent, is skipped, and a level strictly between the low and high bounds also falls through.
	 */
	private int assess( boolean ifcode, boolean iflong, boolean iflat, boolean ifsnr, boolean ifradius )
	{
		if ( !valid )
			return 0;

		if ( ifcode ){
			if ( hasPrimary ){
				stage = 1;
				if ( level >= LocationConfig.levelHigh )
					return 1;
				else if ( level <= LocationConfig.levelLow )
					return 4;
			}
		}
		
		if ( iflong ){
			if ( hasPosition ){
				stage = 2;
				if ( longitude <= LocationConfig.lonLow )
					return 1;
				else if ( longitude >= LocationConfig.lonHigh )
					return 4;
			}
		}

		if ( iflat ){
			if ( hasPosition ){
				stage = 3;
				if ( latitude <= LocationConfig.latLow )
					return 1;
				else if ( latitude >= LocationConfig.latHigh )
					return 4;
			}
		}

		// An incomplete satellite list ends assessment here with 0, even for a valid position.
		if ( !complete )
			return 0;

		if ( ifsnr ) {
			stage = 4;
			int goodNum = 0;
			for ( Iterator satellite = satellites.iterator(); satellite.hasNext(); ){			
				// Counts satellites whose SNR is at least the threshold; the counts for high and
				// low come from config.
				if ( ( ( SatelliteInfo ) satellite.next() ).getSnr() >= LocationConfig.snrThreshold )
					goodNum++;
			}
			
			if ( goodNum >= LocationConfig.goodSatelliteHigh )
				return 1;
			else if ( goodNum <= LocationConfig.goodSatelliteLow )
				return 4;
		}
		
		if ( ifradius ){  
			stage = 5;
			// The layer index is (snr - 10) / 5, capped at the last layer, so snr 10 to 14 goes
			// to layer 0 and snr 27 to layer 3.
			List satellitesLayer[] = new ArrayList[10];
			List layers = new ArrayList();
			List weights = new ArrayList();
			
			for (int i = 0; i < satellitesLayer.length; i++) {
				satellitesLayer[i] = new ArrayList();
			}
			
			int goodNum = 0;

			// group satellites into SNR layers of width 5 starting at 10
			for (Iterator satellite = satellites.iterator(); satellite.hasNext();) {
				SatelliteInfo curSatellite = (SatelliteInfo) satellite.next();
				
				// Satellites with SNR below 10 or elevation below 1 count neither toward a layer
				// nor toward goodNum.
				if (curSatellite.getSnr() >= 10 && curSatellite.getElevation() >= 1){
					satellitesLayer[Math.min((curSatellite.getSnr() - 10) / 5, satellitesLayer.length - 1)].add(curSatellite);
					goodNum++;
				}
				
			}
			
			if (goodNum < 4) {
				return 4;
			}
			
			
			for (int i = 0; i < satellitesLayer.length; i++) {
				if (satellitesLayer[i].size() != 0) {				
					// Mean sky position of each non-empty layer; the layer index is kept as its
					// weight.
					double[] temp = averageDirection( (List)satellitesLayer[i] );
					if ( temp != null ){
						layers.add( temp );
						weights.add( i );
					}
				} 
			}
			
			if ( layers.size() > 0 ) {
				
				// weight each layer's mean direction by its layer index
				double[] average = (double[]) layers.get( 0 );
				average[0] *= (Integer)weights.get( 0 );
				average[1] *= (Integer)weights.get( 0 );
				
				if ( layers.size() > 1 ) {
					for ( int i = 1; i < layers.size(); i++) {
						
						double[] temp = (double[]) layers.get( i );
						temp[0] *= (Integer)weights.get( i );
						temp[1] *= (Integer)weights.get( i );
						
						average[0] += temp[0];
						average[1] += temp[1];
					}
					average[0] /= layers.size();
					average[1] /= layers.size();
				}
				
				// Only rho, the distance of the weighted mean from the centre, is compared with
				// the radius bounds.
				double [] polarAverage = toPolar( average[0], average[1] );
				
				if ( polarAverage[0] <= LocationConfig.radiusLow )
					return 1;
				else if ( polarAverage[0] >= LocationConfig.radiusHigh )
					return 4;
	
			} else {
				return 4;
			}
		}
		
		stage = 0;
		return 3; // else return continue
	}
	
	/**
	 * Theta comes from atan(x / y), so it lies between -90 and 90; at the origin it stays 0.
	 */
	private double[] toPolar( double x, double y ){
		double theta = 0;
		if ( y == 0 ){
			if ( x > 0 )
				theta = 90;
			else if ( x < 0 )
				theta = 270;
		}
		else
			theta = Math.toDegrees( Math.atan( x / y ) );
		
		double rho = Math.sqrt( x * x + y * y );
		return new double[]{ rho, theta };
		
		
	}
	
	/**
	 * Maps each satellite to a distance of 90 - elevation from the centre, so an overhead
	 * satellite sits at the origin, and returns the mean; elevation 60 at azimuth 0 and at 180
	 * give (0,30) and (0,-30), which average to (0,0).
	 */
	private double[] averageDirection(List satellites) {
		
		if ( satellites == null || satellites.size() <= 0 )
			return null;
		
		double[] average = toCartesian( 90 - ( (SatelliteInfo) satellites.get( 0 ) ).getElevation(), ( (SatelliteInfo) satellites.get( 0 ) ).getAzimuth() );

		if ( satellites.size() > 1 ){
			for (int i = 1; i < satellites.size(); i++) {
	
				double[] temp = toCartesian( 90 - ( (SatelliteInfo) satellites.get( i ) ).getElevation(), ( (SatelliteInfo) satellites.get( i ) ).getAzimuth() );
				
				average[0] += temp[0];
				average[1] += temp[1];
			}
			average[0] /= satellites.size();
			average[1] /= satellites.size();
		}
		
		return average;
	}
		

	/**
	 * Expects the two hex digits as the last characters with '*' just before them; the XOR runs
	 * from index 1 up to the '*', and the comparison ignores case.
	 */
	private boolean verifyChecksum(String sentence)
	{
		boolean isChecksumValid = false;
		if ( sentence != null && sentence.length() > 8 ){

			// XOR of the characters between the leading '$' and the '*'
			int XOR = 0;
			for (int i = 1; i < sentence.length() - 3; i++) {
				XOR ^= sentence.charAt(i);
			}
					
			if (String.format("%02x", XOR).equalsIgnoreCase(sentence.substring(sentence.length() - 2, sentence.length()))) {
				isChecksumValid = true;
			}
		}
		
		return isChecksumValid;
	}
	
	/**
	 * Runs every check; each call re-evaluates and overwrites stage.
	 */
	public int getResult(){
		return assess( true, true, true, true, true );
	}
	
	public boolean isValid(){
		return valid;
	}
	
	public double getLongitude(){
		return longitude;
	}
	
	public String getLabel(){
		return label;
	}
	
	public int getCode(){
		return code;
	}
	
	public double getLatitude(){
		return latitude;
	}
	
}
