package com.belvevio.myapplication.entity;

/**
 * A user tag (also used for the industry): codeId, its name and the user's remark (meno). Two
 * tags are equal when their codeId is equal, whatever the name and remark, so a selected list can
 * be searched with a tag from the full list.
 */
public class ItemUserTag {

    private String codeId;
    private String codeName;
    private String meno;

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getMeno() {
        return meno;
    }

    public void setMeno(String meno) {
        this.meno = meno;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ItemUserTag)) {
            return false;
        }
        ItemUserTag other = (ItemUserTag) o;
        return codeId == null ? other.codeId == null : codeId.equals(other.codeId);
    }

    @Override
    public int hashCode() {
        return codeId == null ? 0 : codeId.hashCode();
    }
}
