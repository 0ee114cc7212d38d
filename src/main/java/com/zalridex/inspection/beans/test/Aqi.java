/*
 * Serializable bean carrying one air-quality reading: the index and pollutant values as strings,
 * level text, a time string, station info, a list of alert guides, and two counts. Fields are
 * package-private, so code in this package can read them without the accessors.
 */
package com.zalridex.inspection.beans.test;

import java.io.Serializable;
import java.util.ArrayList;

public class Aqi implements Serializable
{

	String AQI;
	String PM25;
	String aqiLevel;
	String aqiLevelString;
	String aqiDetail;
	
	StationInfo stationInfo;;
	/**
	 * The setter stores the given list itself, so later changes the caller makes to it show up
	 * here.
	 */
	ArrayList<LifeGuide> aqiAlert;
	/**
	 * These ints read 0 when never set, while unset string fields stay null.
	 */
	int cityCount;
	int rank;
	
	public int getCityCount() {
		return cityCount;
	}
	public void setCityCount(int cityCount) {
		this.cityCount = cityCount;
	}
	public int getRank() {
		return rank;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public StationInfo getStationInfo() {
		return stationInfo;
	}
	public void setStationInfo(StationInfo stationInfo) {
		this.stationInfo = stationInfo;
	}
	public ArrayList<LifeGuide> getAqiAlert() {
		return aqiAlert;
	}
	public void setAqiAlert(ArrayList<LifeGuide> aqiAlert) {
		this.aqiAlert = aqiAlert;
	}




	/**
	 * Pollutant readings are kept as strings, so callers must parse them before any arithmetic.
	 */
	String NO2;
	String PM10;
	String CO;
	String O3;
	String SO2;
	String time;







	public String getNO2() {
		return NO2;
	}
	public void setNO2(String nO2) {
		NO2 = nO2;
	}
	public String getPM10() {
		return PM10;
	}
	public void setPM10(String pM10) {
		PM10 = pM10;
	}
	public String getCO() {
		return CO;
	}
	public void setCO(String cO) {
		CO = cO;
	}
	public String getO3() {
		return O3;
	}
	public void setO3(String o3) {
		O3 = o3;
	}
	public String getSO2() {
		return SO2;
	}
	public void setSO2(String sO2) {
		SO2 = sO2;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getAQI() {
		return AQI;
	}
	public void setAQI(String aQI) {
		AQI = aQI;
	}
	public String getPM25() {
		return PM25;
	}
	public void setPM25(String pM25) {
		PM25 = pM25;
	}
	
	public String getAqiLevel() {
		return aqiLevel;
	}
	public void setAqiLevel(String aqiLevel) {
		this.aqiLevel = aqiLevel;
	}
	public String getAqiLevelString() {
		return aqiLevelString;
	}
	public void setAqiLevelString(String aqiLevelString) {
		this.aqiLevelString = aqiLevelString;
	}
	public String getAqiDetail() {
		return aqiDetail;
	}
	public void setAqiDetail(String aqiDetail) {
		this.aqiDetail = aqiDetail;
	}
	
	
	
	
}
