/*
 * Plain holder for a name, an int icon value and a link string, set once in the constructor and
 * read back through getters.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

public class DefaultMoreApp {

    String name;
    int icon;
    String appLink;


    public DefaultMoreApp(String name, int icon, String appLink) {
        this.name = name;
        this.icon = icon;
        this.appLink = appLink;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getAppLink() {
        return appLink;
    }
}
