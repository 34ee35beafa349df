package velraria.templateCommands;

import velraria.Template;

/**
 * Template of an emissions record: the variable it fills and the parameters of the emission (ec
 * in g/kW.h, percentage, power in kW, time in h as text, load and pbt in kg).
 */
public class UMyEmissions extends Template {

    private String variableName;

    private String time;

    private double ec;

    private double percentage;

    private double power;

    private double load;

    private double pbt;

    public UMyEmissions() {
    }

    public UMyEmissions(boolean enableCounter) {
        super(enableCounter);
    }

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getEc() {
        return ec;
    }

    public void setEc(double ec) {
        this.ec = ec;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public double getPower() {
        return power;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public double getLoad() {
        return load;
    }

    public void setLoad(double load) {
        this.load = load;
    }

    public double getPbt() {
        return pbt;
    }

    public void setPbt(double pbt) {
        this.pbt = pbt;
    }
}
