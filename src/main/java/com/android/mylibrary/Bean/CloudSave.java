/*
 * Plain holder for one cloud save entry with its name, device, date and data strings, plus an
 * empty constructor and one that sets all four.
 */
package com.android.mylibrary.Bean;

public class CloudSave
{
    public String name;
    public String device;
    public String date;
    public String data;

    public CloudSave() {  }

    public CloudSave(String name, String device, String date, String data) {
        this.name = name;
        this.device = device;
        this.date = date;
        this.data = data;
    }
}
