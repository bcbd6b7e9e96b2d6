/*
 * Holds one discovered Bluetooth device and turns its signal strength into a distance, a fill
 * percentage and a level from 0 to 4, plus an icon for its class. getDistances is the base for
 * getPercent and getLevel, which call it again for each comparison. The online flag and off time
 * are only stored here for callers to read.
 */
package com.priberio.airfinder.entity;

import android.bluetooth.BluetoothClass;

import com.priberio.airfinder.R;

public class BluetoothDevices {
    /**
     * Levels returned by getLevel, from LEVEL_0 for out of range or no signal up to LEVEL_4 for a
     * distance of five or less.
     */
    public static final int LEVEL_0 = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    private String name;
    private String address;
    private int rssi;
    private int type;
    private boolean isOnline = true;
    private long timeOff;

    /**
     * Expected RSSI in dBm at a distance of one; an RSSI equal to it gives a distance of exactly
     * 1.
     */
    private static final int MEASURE_POWER = -69;
    /**
     * Distances above this count as out of range, giving zero percent and LEVEL_0.
     */
    private static final double DISTANCE_MAX = 30.0;

    private int image;

    /**
     * A null name is replaced by "Unknown", so getName never returns null.
     */
    public BluetoothDevices(String name, String address, int rssi, int type) {
        this.name = name;
        if (name == null) {
            this.name = "Unknown";
        }
        this.address = address;
        this.rssi = rssi;
        this.type = type;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }


    public void setTimeOff(long timeOff) {
        this.timeOff = timeOff;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public long getTimeOff() {
        return timeOff;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Matches the stored type against the phone, computer and wearable device class constants; any
     * other value gets the unknown icon. The result is also kept in image.
     */
    public int getImage() {
        switch (getType()) {
            //phone
            case BluetoothClass.Device.PHONE_UNCATEGORIZED:
            case BluetoothClass.Device.PHONE_CELLULAR:
            case BluetoothClass.Device.PHONE_CORDLESS:
            case BluetoothClass.Device.PHONE_SMART:
            case BluetoothClass.Device.PHONE_MODEM_OR_GATEWAY:
            case BluetoothClass.Device.PHONE_ISDN:
                image = R.drawable.ic_phone;
                break;
            //Computer
            case BluetoothClass.Device.COMPUTER_UNCATEGORIZED:
            case BluetoothClass.Device.COMPUTER_DESKTOP:
            case BluetoothClass.Device.COMPUTER_SERVER:
            case BluetoothClass.Device.COMPUTER_LAPTOP:
            case BluetoothClass.Device.COMPUTER_HANDHELD_PC_PDA:
            case BluetoothClass.Device.COMPUTER_PALM_SIZE_PC_PDA:
            case BluetoothClass.Device.COMPUTER_WEARABLE:
                image = R.drawable.ic_computer;
                break;
            //Wearable
            case BluetoothClass.Device.WEARABLE_UNCATEGORIZED:
            case BluetoothClass.Device.WEARABLE_WRIST_WATCH:
            case BluetoothClass.Device.WEARABLE_PAGER:
            case BluetoothClass.Device.WEARABLE_JACKET:
            case BluetoothClass.Device.WEARABLE_HELMET:
            case BluetoothClass.Device.WEARABLE_GLASSES:
                image = R.drawable.ic_wearable;
                break;
            default:
                image = R.drawable.ic_unknown;
                break;
        }
        return image;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public double getDistances() {
        // An RSSI of 0 is the value used when no reading was given; 31 puts the device just beyond
        // DISTANCE_MAX, so it reads as out of range.
        if (rssi == 0) {
            return 31;
        }
        // Log-distance model with exponent 2: 10 to the power (-69 - rssi) / 20. For rssi -89 that
        // is 10^1 = 10; for -75 it is about 2.
        return Math.pow(10d, ((double) MEASURE_POWER - rssi) / (10 * 2));
    }

    public int getPercent() {
        if (getDistances() > DISTANCE_MAX) {
            return 0;
        }
        if (getDistances() == 0) {
            return 100;
        }
        // Falls linearly by 100/30 per unit of distance and truncates, so distance 10 gives 100 -
        // 33.33 = 66.
        return (int) (100 - getDistances() * (100 / DISTANCE_MAX));
    }

    /**
     * Set level to view icon.
     */
    public int getLevel() {
        // Checks run from far to near, and the first threshold exceeded wins: distance 10 is not
        // above 10 but is above 5, giving LEVEL_3.
        if (getDistances() > DISTANCE_MAX) {
            return LEVEL_0;
        }
        if (getDistances() > 15) {
            return LEVEL_1;
        }
        if (getDistances() > 10) {
            return LEVEL_2;
        }
        if (getDistances() > 5) {
            return LEVEL_3;
        }

        return getDistances() > 0 ? LEVEL_4 : LEVEL_0;
    }
}
