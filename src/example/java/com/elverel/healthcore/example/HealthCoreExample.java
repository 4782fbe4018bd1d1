package com.elverel.healthcore.example;

import com.google.common.base.Strings;
import com.elverel.healthcore.HealthControllerBase;
import com.elverel.healthcore.HealthEnvironmentSettings;
import com.elverel.healthcore.HealthExceptionController;
import com.elverel.healthcore.ValidationResult;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * This example runs healthcore in the host it is made for: a Spring context that finds the
 * HealthExceptionController by component scan, and an embedded servlet container that serves
 * <tt>GET /config-path?service=S&amp;file=F</tt>.
 */
public final class HealthCoreExample {

    /**
     * Starts the server on the port given as the first argument (8080 when there is none) and runs
     * until stopped.
     * 
     * @param args
     *            the optional port.
     * @throws Exception
     *             if the server doesn't start.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.elverel.healthcore");
        ConfigPathController controller = new ConfigPathController(
                context.getBean(HealthExceptionController.class));

        ServletContextHandler handler = new ServletContextHandler();
        handler.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void doGet(HttpServletRequest request, HttpServletResponse response) {
                controller.getConfigPath(request, response);
            }
        }), "/config-path");
        Server server = new Server(port);
        server.setHandler(handler);
        server.start();
        server.join();
    }

    /**
     * The example controller: answers with a service's configuration file path.
     */
    private static final class ConfigPathController extends HealthControllerBase {
        private final HealthExceptionController m_exceptionController;

        private ConfigPathController(HealthExceptionController exceptionController) {
            m_exceptionController = exceptionController;
        }

        private void getConfigPath(HttpServletRequest request, HttpServletResponse response) {
            try {
                String service = request.getParameter("service");
                ValidationResult validationResult = Strings.isNullOrEmpty(service)
                        ? ValidationResult.createFailureResult("The service parameter is missing or empty")
                        : ValidationResult.createSuccessResult();
                if (!validationResult.isValid()) {
                    setResponse(response, HttpServletResponse.SC_BAD_REQUEST, "Invalid Request",
                            validationResult.getReason());
                    return;
                }
                String path = HealthEnvironmentSettings.calculateHealthServiceConfigurationFilePath(service,
                        request.getParameter("file"));
                setResponse(response, HttpServletResponse.SC_OK);
                response.setContentType("text/plain; charset=UTF-8");
                response.getWriter().write(path);
            } catch (Exception e) {
                m_exceptionController.handleThrowable(e, response);
            }
        }
    }

    private HealthCoreExample() {
    }
}
