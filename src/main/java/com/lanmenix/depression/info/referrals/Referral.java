/*
 * Plain record for one referral entry, filled by Gson from the referrals JSON asset; Gson matches
 * fields to JSON keys by name, so renaming a field stops it being filled.
 */
package com.lanmenix.depression.info.referrals;

public class Referral {
    public String id;
    public String name;
    public String category;
    public String company;
    public String website_name;
    public String website_address;
    public String last_name;
    public String country;
    public String address;
    public String address2;
    public String city;
    public String state;
    public String zip;
    public String phone;
    public String phone2;
    public String email;
    public String specialties;
    public String licensed_as;
    public String licensed_in;
    public String add_locations;
    public String add_licenses;
}
