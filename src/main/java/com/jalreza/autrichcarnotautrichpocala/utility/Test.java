package com.jalreza.autrichcarnotautrichpocala.utility;

/**
 * One question of the bank: options Q1 to Q4 begin with their label letter, P1 is the question and
 * a non-empty P2 starts its second part.
 */
public class Test {
    private int ID;
    private String Answer;
    private String Q1, Q2, Q3, Q4;
    private String P1, P2;
    private String IDimg;
    private String Explication;

    public Test(int ID, String answer, String q1, String q2, String q3, String q4, String p1, String p2,
                String IDimg, String explication) {
        this.ID = ID;
        Answer = answer;
        Q1 = q1;
        Q2 = q2;
        Q3 = q3;
        Q4 = q4;
        P1 = p1;
        P2 = p2;
        this.IDimg = IDimg;
        Explication = explication;
    }

    public int getID() {
        return ID;
    }

    /**
     * The right labels together, such as "AC".
     */
    public String getAnswer() {
        return Answer;
    }

    /**
     * The right labels one per entry: "AC" gives {"A","C"}.
     */
    public String[] ranswer() {
        return Answer.split("");
    }

    public String getQ1() {
        return Q1;
    }

    public String getQ2() {
        return Q2;
    }

    public String getQ3() {
        return Q3;
    }

    public String getQ4() {
        return Q4;
    }

    public String getP1() {
        return P1;
    }

    public String getP2() {
        return P2;
    }

    /**
     * The picture's name in assets, without ".jpg".
     */
    public String getIDimg() {
        return IDimg;
    }

    public String getExplication() {
        return Explication;
    }
}
