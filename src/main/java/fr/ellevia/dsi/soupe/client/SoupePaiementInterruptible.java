/*
 * Thread that runs one blocking soupe payment for a transaction id and discards the SoupeReponse.
 */
package fr.ellevia.dsi.soupe.client;

public class SoupePaiementInterruptible extends Thread{
    
    private String transId;
    
    public SoupePaiementInterruptible(String transId){
        this.transId = transId;
    }
    
    @Override
    public void run() {
        SoupeConsumer.effectuerPaiement(transId);
    }
     
}
