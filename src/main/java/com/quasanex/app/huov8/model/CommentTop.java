/*
 * Fixed rating summary: every value comes in through the constructor, and with no setters it stays
 * as built.
 */
package com.quasanex.app.huov8.model;

/**
 * Rating summary row above the comments; starN are fractions from 0 to 1.
 */
public class CommentTop {
    private float total_score;
    private float star1;
    private float star2;
    private float star3;
    private float star4;
    private float star5;

    /**
     * All six arguments are floats, so a swapped order still compiles; pass total_score first,
     * then star1 through star5, e.g. 4.2f, 0.05f, 0.05f, 0.1f, 0.3f, 0.5f.
     */
    public CommentTop(float total_score, float star1, float star2, float star3, float star4, float star5) {
        this.total_score = total_score;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }

    public float getTotal_score() {
        return total_score;
    }

    public float getStar1() {
        return star1;
    }

    public float getStar2() {
        return star2;
    }

    public float getStar3() {
        return star3;
    }

    public float getStar4() {
        return star4;
    }

    public float getStar5() {
        return star5;
    }
}
