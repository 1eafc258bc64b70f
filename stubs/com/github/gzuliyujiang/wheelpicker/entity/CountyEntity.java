// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker, obfuscated names as the app calls
// them), which no registry that this build reaches serves: written from the app's callers.
package com.github.gzuliyujiang.wheelpicker.entity;

/** A county (and the code and name that provinces and cities share). */
public class CountyEntity {
    private String code = "";
    private String name = "";

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
