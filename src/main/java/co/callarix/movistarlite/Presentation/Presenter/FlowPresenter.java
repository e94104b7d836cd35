package co.callarix.movistarlite.Presentation.Presenter;

import android.content.Context;
import android.view.ViewGroup;

import co.callarix.movistarlite.Presentation.View.AlertView;
import co.callarix.movistarlite.Presentation.View.ConfirmMsisdnView;
import co.callarix.movistarlite.Presentation.View.DebtView;
import co.callarix.movistarlite.Presentation.View.LoadingView;
import co.callarix.movistarlite.Presentation.View.MainView;
import co.callarix.movistarlite.Presentation.screens.BaseScreen;
import co.callarix.movistarlite.Presentation.screens.ScreenContext;
import co.callarix.movistarlite.Presentation.screens.ScreenRegistry;

import java.util.Map;

/**
 * La clase FlowPresenter regula la ejecucion y control de la navegacion
 * dentro de a la aplicacion
 */
public class FlowPresenter {

    /**
     * El contexto con el que se crean las vistas
     */
    private Context context;
    /**
     * El contenedor de vistas que se usara para cada pantalla
     */
    private ViewGroup container;
    /**
     * La lista de pantallas que se usara dentro del presenter
     */
    private ScreenRegistry registry;

    /**
     * Constructor del FlowPresenter
     * @param context
     * @param container
     */
    public FlowPresenter(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
        this.registry = new ScreenRegistry();
    }

    /**
     * Asigna a todas las vistas la vista hija indicada
     * @param view
     */
    private void dispatchChild(BaseScreen view) {
        // Every registered screen, including the child itself, receives the same child.
        for(Map.Entry<String, BaseScreen> item : registry.entrySet()) {
            BaseScreen value = item.getValue();
            value.setChild(view);
        }
    }

    /**
     * Asigna a todas las vistas la vista previa indicada
     * @param view
     */
    private void dispatchPrevious(BaseScreen view) {
        for(Map.Entry<String, BaseScreen> item : registry.entrySet()) {
            BaseScreen value = item.getValue();
            value.setPrevious(view);
        }
    }

    /**
     * Construye todas las vistas disponibles en la aplicacion
     */
    private void buildViews() {
        ScreenContext context = new ScreenContext(this.context, registry, container);

        // Insertion order matters. confirmMsisdn and debt read registry.get("main") as their
        // parent, so main must be registered first.
        registry.put("main", new MainView(context, null){

            @Override
            protected void onClose() {
                returnToMain();
            }

        });

        registry.put("confirmMsisdn", new ConfirmMsisdnView(context, registry.get("main")){

            @Override
            protected void onClose() {
                returnToMain();
            }

        });

        registry.put("debt", new DebtView(context, registry.get("main")){

            @Override
            protected void onClose() {
                returnToMain();
            }

        });

        registry.put("alert", new AlertView(context, null){

            @Override
            protected void onClose() {
                returnToMain();
            }

        });

        registry.put("loading", new LoadingView(context, null) {

            @Override
            protected void onClose() {
                returnToMain();
            }

        });
    }

    /**
     * Une las vistas existentes de la aplicacion mediante referencias usando el
     * modelo de navegacion definida por stack
     */
    private void linkViews() {
        // The forward path is main → confirmMsisdn → debt. No other screen is given a next.
        registry.get("main").setNext(registry.get("confirmMsisdn"));
        registry.get("confirmMsisdn").setNext(registry.get("debt"));
    }

    /**
     * Oculta todas las vistas de la aplicacion
     */
    private void hideViews() {
        for(Map.Entry<String, BaseScreen> item : registry.entrySet()) {
            BaseScreen value = item.getValue();
            value.hide();
        }
    }

    /**
     * Retorna todas las vistas disponibles de la aplicacion
     * @return
     */
    public ScreenRegistry getViews() {
        return registry;
    }

    /**
     * Construye y enlaza las vistas y les asigna las vistas de alerta y de carga.
     */
    public void start() {
        buildViews();
        linkViews();

        // This must run after buildViews, since it reads alert and loading from the registry.
        // Every screen, including alert and loading, gets alert as child and loading as previous.
        dispatchChild(registry.get("alert"));
        dispatchPrevious(registry.get("loading"));
    }

    /**
     * Oculta todas las vistas; lo invocan las vistas al cerrarse
     */
    protected void returnToMain() {
        // Despite its name, this shows no screen; it only hides all of them.
        hideViews();
    }
}
