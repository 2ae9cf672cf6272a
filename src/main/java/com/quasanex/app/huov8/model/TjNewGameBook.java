/*
 * Wraps a single GameBeanList.DataBean in newBook, supplied to the constructor and later readable
 * or replaceable through the getter and setter.
 */
package com.quasanex.app.huov8.model;

import com.quasanex.app.huov7.model.GameBeanList;

public class TjNewGameBook {
    private GameBeanList.DataBean newBook;

    public TjNewGameBook(GameBeanList.DataBean newBook) {
        this.newBook = newBook;
    }

    public GameBeanList.DataBean getNewBook() {
        return newBook;
    }

    public void setNewBook(GameBeanList.DataBean newBook) {
        this.newBook = newBook;
    }
}
