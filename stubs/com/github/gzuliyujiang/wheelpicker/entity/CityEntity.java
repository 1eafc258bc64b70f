// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker, obfuscated names as the app calls
// them), which no registry that this build reaches serves: written from the app's callers.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.ArrayList;
import java.util.List;

/** A city: code, name and its counties. */
public class CityEntity extends CountyEntity {
    private List<CountyEntity> countyList = new ArrayList<>();

    public List<CountyEntity> getCountyList() { return countyList; }

    public void setCountyList(List<CountyEntity> countyList) { this.countyList = countyList; }
}
