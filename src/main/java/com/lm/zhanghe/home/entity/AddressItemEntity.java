/*
 * Carries one picked location with its region names, coordinates, role and contact details. It
 * travels between screens as a Parcelable and is sent inside OrderRequest's point list, where its
 * field names become the request's keys. The Parcel constructor and writeToParcel must handle the
 * same fields in the same order.
 */
package com.lm.zhanghe.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一个地址点：地图选点结果加联系人。status "1" 为发货点，"2" 为收货点（默认）。
 */
public class AddressItemEntity implements Parcelable {
    private String address;
    private String local;
    private String pro;
    private String city;
    private String area;
    private double longitude;
    private double latitude;
    /**
     * New points are receivers unless set otherwise. A point becomes a sender only through
     * setStatus.
     */
    private String status = "2";
    /**
     * The contact fields start as empty strings, so AddressAdapter's joined text for a point with
     * no contact trims to "". It does not show "null".
     */
    private String contact = "";
    private String phone = "";
    private String house = "";

    public AddressItemEntity() {
    }

    /**
     * Sets only the two strings. Coordinates stay 0.0 and the other fields keep their defaults.
     */
    public AddressItemEntity(String address, String local) {
        this.address = address;
        this.local = local;
    }

    /**
     * Reads must mirror writeToParcel field for field. Reordering one side, or adding a field to
     * only one side, shifts every later value.
     */
    protected AddressItemEntity(Parcel in) {
        address = in.readString();
        local = in.readString();
        pro = in.readString();
        city = in.readString();
        area = in.readString();
        // Doubles sit between strings in the stream. A mismatch here would misread every field
        // after it.
        longitude = in.readDouble();
        latitude = in.readDouble();
        status = in.readString();
        contact = in.readString();
        phone = in.readString();
        house = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(local);
        dest.writeString(pro);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeString(status);
        dest.writeString(contact);
        dest.writeString(phone);
        dest.writeString(house);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild objects from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<AddressItemEntity> CREATOR = new Creator<AddressItemEntity>() {
        @Override
        public AddressItemEntity createFromParcel(Parcel in) {
            return new AddressItemEntity(in);
        }

        @Override
        public AddressItemEntity[] newArray(int size) {
            return new AddressItemEntity[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }
}
