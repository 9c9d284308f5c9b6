/*
 * Holds a list of cloud saves capped by SaveMax: AddSave removes entries from the front, oldest
 * first, until fewer than SaveMax remain, then appends the new one. With 5 saves held and SaveMax
 * 5, the first one goes.
 */
package com.android.mylibrary.Bean;

import java.util.ArrayList;

public class AllCloudSave
{
    public int SaveMax = 5;

    public ArrayList<CloudSave> allCloudSaveFile;

    public AllCloudSave()
    {
        allCloudSaveFile = new ArrayList<>();
    }

    public void AddSave(CloudSave save)
    {
        if (allCloudSaveFile == null)
        {
            allCloudSaveFile = new ArrayList<>();
        }

        while (allCloudSaveFile.size() > (SaveMax-1))
        {
            allCloudSaveFile.remove(0);
        }

        allCloudSaveFile.add(save);
    }
}
