/*
 * Immutable user record with an id, a login time and a registration time. kind records which
 * constructor built the record. Only kind 0, the map-built form, prints as MRGSUser{...} in
 * toString.
 */
package games.my.mrgs.internal;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSUser;

public final class User2 implements MRGSUser {

	public final int kind;
	public final String userId;
	public final int loginTime;
	public final int registerTime;

	public User2(MRGSMap data) {
		this.kind = 0;
		this.userId = (String) data.get("userId");
		// Map values must be Integer when present, and absent keys give 0; a missing userId gives
		// null. toMap writes the same keys, so User2(u.toMap()) rebuilds the values with kind 0.
		this.loginTime = (Integer) data.get("loginTime", 0);
		this.registerTime = (Integer) data.get("registerTime", 0);
	}

	public User2(int loginTime, int registerTime, String userId) {
		this.kind = 1;
		this.loginTime = loginTime;
		this.registerTime = registerTime;
		this.userId = userId;
	}

	/**
	 * The argument order differs from the three-argument form: registration time comes first.
	 * extra and timestamp are not kept.
	 */
	public User2(int registerTime, int loginTime, int extra, long timestamp, String userId) {
		this.kind = 2;
		this.userId = userId;
		this.registerTime = registerTime;
		this.loginTime = loginTime;
	}

	@Override
	public String getUserId() {
		return userId;
	}

	@Override
	public int getLoginTime() {
		return loginTime;
	}

	@Override
	public int getRegistrationTime() {
		return registerTime;
	}

	@Override
	public MRGSMap toMap() {
		MRGSMap data = new MRGSMap();
		data.addObject("userId", userId);
		data.addObject("loginTime", loginTime);
		data.addObject("registerTime", registerTime);
		return data;
	}

	@Override
	public String toString() {
		switch (kind) {
			case 0:
				return "MRGSUser{" +
						"userId='" + userId + '\'' +
						", loginTime=" + loginTime +
						", registrationTime=" + registerTime +
						'}';
			default:
				return super.toString();
		}
	}
}
