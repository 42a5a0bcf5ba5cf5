package com.norderia.iOnRoad.core.statistics.structs;

/**
 * The user and device of a run. The accessor names are the ones the statistics side reads:
 * firstName is the user id, lastName the app version, email the device model, phone the OS
 * version, address the CPU, registeredAt the memory size, city the screen resolution, country the
 * preview size, zipCode the camera view angles, birthday the speed units, age the speed limit,
 * language and nickname the account name and type.
 */
public class UserInfo {
	private String firstName = "";
	private String lastName = "";
	private String email = "";
	private String phone = "";
	private String address = "";
	private long registeredAt;
	private String city = "";
	private String country = "";
	private String zipCode = "";
	private String birthday = "";
	private int age;
	private String language = "";
	private String nickname = "";

	public String getFirstName() { return firstName; }
	public void setFirstName(String firstName) { this.firstName = firstName; }
	public String getLastName() { return lastName; }
	public void setLastName(String lastName) { this.lastName = lastName; }
	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }
	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public long getRegisteredAt() { return registeredAt; }
	public void setRegisteredAt(long registeredAt) { this.registeredAt = registeredAt; }
	public String getCity() { return city; }
	public void setCity(String city) { this.city = city; }
	public String getCountry() { return country; }
	public void setCountry(String country) { this.country = country; }
	public String getZipCode() { return zipCode; }
	public void setZipCode(String zipCode) { this.zipCode = zipCode; }
	public String getBirthday() { return birthday; }
	public void setBirthday(String birthday) { this.birthday = birthday; }
	public int getAge() { return age; }
	public void setAge(int age) { this.age = age; }
	public String getLanguage() { return language; }
	public void setLanguage(String language) { this.language = language; }
	public String getNickname() { return nickname; }
	public void setNickname(String nickname) { this.nickname = nickname; }
}
