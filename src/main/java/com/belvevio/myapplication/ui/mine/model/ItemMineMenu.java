package com.belvevio.myapplication.ui.mine.model;

/**
 * One menu of the mine page. keyWord is one of the MineMenuType values; a picRes above 0 is shown
 * instead of the pic address. message is shown beside the name when it is not null.
 */
public class ItemMineMenu {

    private String name;
    private String pic;
    private int picRes;
    private String keyWord;
    private String webUrl;
    private String message;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getPicRes() {
        return picRes;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getMessage() {
        return message;
    }
}
