/*
 * Holds three nullable strings as a Realm object, one each for android, ios and web. The public
 * getters and setters go through the realmGet$/realmSet$ accessors, so when a Realm proxy
 * overrides those accessors it is used instead of the plain fields.
 */
package com.lanvaza.realm.objects;

import io.realm.RealmLastEnteredRealmProxyInterface;
import io.realm.RealmObject;

public class RealmLastEntered extends RealmObject implements RealmLastEnteredRealmProxyInterface {

	private String android;
	private String ios;
	private String web;

	public String getAndroid() {
		return realmGet$android();
	}

	public void setAndroid(String android) {
		realmSet$android(android);
	}

	public String getIos() {
		return realmGet$ios();
	}

	public void setIos(String ios) {
		realmSet$ios(ios);
	}

	public String getWeb() {
		return realmGet$web();
	}

	public void setWeb(String web) {
		realmSet$web(web);
	}

	@Override
	public String realmGet$android() {
		return android;
	}

	@Override
	public String realmGet$ios() {
		return ios;
	}

	@Override
	public String realmGet$web() {
		return web;
	}

	@Override
	public void realmSet$android(String android) {
		this.android = android;
	}

	@Override
	public void realmSet$ios(String ios) {
		this.ios = ios;
	}

	@Override
	public void realmSet$web(String web) {
		this.web = web;
	}
}
