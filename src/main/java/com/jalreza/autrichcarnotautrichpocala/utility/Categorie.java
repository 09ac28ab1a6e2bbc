package com.jalreza.autrichcarnotautrichpocala.utility;

/**
 * A road-sign category: its name and the name of its drawable.
 */
public class Categorie {
    private String Name;
    private String Image;

    public Categorie(String name, String image) {
        Name = name;
        Image = image;
    }

    public String getName() {
        return Name;
    }

    public String getImage() {
        return Image;
    }
}
